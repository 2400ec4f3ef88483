/*
 * One shape serves three answers: a code, a message and a result object whose single field is
 * reqToken. The result object stays null unless filled, so reading the token needs a null check.
 */
package com.app.youqu.bean;

/**
 * Answer of data/json/appStartup, user/json/sendRegisterCaptcha and data/json/saveDevidReqToken.
 */
public class ReqTokenBean {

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

        private String reqToken;

        public String getReqToken() {
            return reqToken;
        }
    }
}
