/*
 * Carries the result of the check made before a phone change: a code, a message and a nested
 * object holding reqToken.
 */
package com.app.youqu.bean;

/**
 * Answer of user/json/checkUpdatePhone.
 */
public class CheckPasswordBean {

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

        /**
         * The token handed back by the check, read through getReqToken.
         */
        private String reqToken;

        public String getReqToken() {
            return reqToken;
        }
    }
}
