package com.app.youqu.bean;

/**
 * Answer of orders/json/confirmOrder; nothing in it is read.
 */
public class ConfirmOrderBean {
}
