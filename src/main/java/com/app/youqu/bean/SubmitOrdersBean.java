/*
 * Holds only the code and message of the order submission answer.
 */
package com.app.youqu.bean;

/**
 * Answer of orders/json/submitOrders.
 */
public class SubmitOrdersBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
