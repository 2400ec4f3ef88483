/*
 * Shared by three collection actions, each of which reports only a code and a message.
 */
package com.app.youqu.bean;

/**
 * Answer of orders/json/saveMyCollection, deleteMyCollections and saveMyGartenCollection.
 */
public class SaveMyCollectionBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
