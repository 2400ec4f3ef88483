package com.app.youqu.bean;

/**
 * Answer of user/json/addKindergartenGroup.
 */
public class PassCodeBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
