/*
 * Holds only the code and message of the browse-record deletion; both start as 0 and null.
 */
package com.app.youqu.bean;

/**
 * Answer of goods/json/deleteMyBrowsings.
 */
public class DeleteBrowseRecordBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
