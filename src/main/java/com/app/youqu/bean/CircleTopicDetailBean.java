/*
 * Carries one topic's detail with a code and message: title, content, cover image URL and hot
 * count. These match a CircleTopicBean entry except that no id is carried.
 */
package com.app.youqu.bean;

/**
 * Answer of course/json/getCircleTopicDetail.
 */
public class CircleTopicDetailBean {

    private int code;
    private String message;
    private ResultObjectBean resultObject;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    /**
     * A single object, not a list as in CircleTopicBean.
     */
    public static class ResultObjectBean {

        private String title;
        private String content;
        private String coverImg;
        private int hotCount;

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
