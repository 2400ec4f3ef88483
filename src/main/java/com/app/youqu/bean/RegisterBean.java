/*
 * Holds only the code and message of the registration answer.
 */
package com.app.youqu.bean;

/**
 * Answer of user/json/saveUser.
 */
public class RegisterBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
