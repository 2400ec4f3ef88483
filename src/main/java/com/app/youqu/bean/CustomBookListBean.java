/*
 * Holds a code, a message and a nested result whose single field is a link. getResultObject
 * returns null unless that object was filled, so check it before reading the link.
 */
package com.app.youqu.bean;

/**
 * Answer of course/json/saveBookOrder.
 */
public class CustomBookListBean {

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

    public static class ResultObjectBean {

        private String linkUrl;

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
