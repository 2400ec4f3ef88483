/*
 * One shape serves both answers: just a code and a message, with no result data.
 */
package com.app.youqu.bean;

/**
 * Answer of data/json/exitUserAccount and user/json/updateAuthStatus.
 */
public class LoginOutBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
