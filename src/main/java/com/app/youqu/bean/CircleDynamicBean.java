/*
 * Carries one circle post with its result code. The post holds its text, the id and name of the
 * topic it belongs to, and its picture URLs.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of course/json/getCircleDynamic.
 */
public class CircleDynamicBean {

    private int code;
    private ResultObjectBean resultObject;

    public int getCode() {
        return code;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {

        private String content;
        private String topicId;
        private String topicName;
        /**
         * Picture URLs in the order the answer lists them.
         */
        private List<String> picUrlList;

        public String getContent() {
            return content;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getTopicName() {
            return topicName;
        }

        public List<String> getPicUrlList() {
            return picUrlList;
        }
    }
}
