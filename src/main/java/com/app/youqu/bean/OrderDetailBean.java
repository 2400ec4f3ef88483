package com.app.youqu.bean;

/**
 * Answer of orders/json/getOrdersDetail; nothing in it is read.
 */
public class OrderDetailBean {
}
