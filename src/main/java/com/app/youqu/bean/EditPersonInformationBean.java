/*
 * Holds only the code and message of the profile save; both start as 0 and null.
 */
package com.app.youqu.bean;

/**
 * Answer of data/json/savePersonInformation.
 */
public class EditPersonInformationBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
