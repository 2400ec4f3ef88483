package com.app.youqu.bean;

/**
 * Answer of user/json/updateUserGroup; also posted on EventBus.
 */
public class UpdateUserGroupBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
