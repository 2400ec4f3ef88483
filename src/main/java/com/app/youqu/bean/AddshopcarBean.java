/*
 * Holds the result code and message returned when an item is added to or deleted from the shopping
 * cart.
 */
package com.app.youqu.bean;

/**
 * Answer of orders/json/addShopCar and orders/json/deleteShopCar.
 */
public class AddshopcarBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
