/*
 * Maps a topic search answer: a code, a message and a list of topics, each holding a topicId and a
 * title as Strings. The list stays null unless filled, and each topic has only getters.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of course/json/searchCircleTopic.
 */
public class HotTopicBean {

    private int code;
    private String message;
    private List<ResultObjectBean> resultObject;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {

        private String topicId;
        private String title;

        public String getTopicId() {
            return topicId;
        }

        public String getTitle() {
            return title;
        }
    }
}
