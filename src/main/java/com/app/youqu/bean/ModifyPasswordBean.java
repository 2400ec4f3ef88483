/*
 * Both password endpoints answer with only a code and a message, so one class serves them.
 */
package com.app.youqu.bean;

/**
 * Answer of user/json/updatePassword and user/json/modifyLoginPwd.
 */
public class ModifyPasswordBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
