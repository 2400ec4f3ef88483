package com.app.youqu.bean;

/**
 * Answer of course/json/saveCircleDynamic; also posted on EventBus.
 */
public class ReleaseCircleDynamicBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
