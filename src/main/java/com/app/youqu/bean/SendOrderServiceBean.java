package com.app.youqu.bean;

/**
 * Answer of sendOrderService; nothing in it is read.
 */
public class SendOrderServiceBean {
}
