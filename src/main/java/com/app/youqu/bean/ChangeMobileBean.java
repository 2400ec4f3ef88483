/*
 * Holds the result code and message of a phone number change.
 */
package com.app.youqu.bean;

/**
 * Answer of user/json/updatePhoneNum.
 */
public class ChangeMobileBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
