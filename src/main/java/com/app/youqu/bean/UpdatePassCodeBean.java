package com.app.youqu.bean;

/**
 * Answer of the pass code update.
 */
public class UpdatePassCodeBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
