/*
 * Holds the code and message of an order confirmation; both start as 0 and null until filled.
 */
package com.app.youqu.bean;

/**
 * Answer of orders/json/confirmOrder.
 */
public class ConfirmOrderBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
