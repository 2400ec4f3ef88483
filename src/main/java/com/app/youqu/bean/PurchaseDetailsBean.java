/*
 * Keeps only the message of the goods detail answer; it is null until filled.
 */
package com.app.youqu.bean;

/**
 * Answer of goods/json/getGoodsDetail.
 */
public class PurchaseDetailsBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
