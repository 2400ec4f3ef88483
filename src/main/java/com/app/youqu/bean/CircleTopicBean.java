/*
 * Carries the topic list with a code and message. Each topic has an id, title, content, cover
 * image URL and hot count, and RecommendTopicAdapter reads only the cover and title.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of course/json/getCircleTopicList.
 */
public class CircleTopicBean {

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

    /**
     * One topic; entries keep the order of the answer, which is the order in which cards are
     * shown.
     */
    public static class ResultObjectBean {

        private String id;
        private String title;
        private String content;
        private String coverImg;
        private int hotCount;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public int getHotCount() {
            return hotCount;
        }
    }
}
