/*
 * Maps the group join answer: a code, a message and a result object whose only field is the user
 * id. That object is null unless filled.
 */
package com.app.youqu.bean;

/**
 * Answer of user/json/addKindergartenGroup.
 */
public class PassCodeBean {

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

        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
