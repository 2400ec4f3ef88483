/*
 * Holds the status code and message of the delete answer; with no setters, only reflection can
 * fill its fields.
 */
package com.app.youqu.bean;

/**
 * Answer of orders/json/deleteMyGartenCollections.
 */
public class ClearGartenCollectionBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
