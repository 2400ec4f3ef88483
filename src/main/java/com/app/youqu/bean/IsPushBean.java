package com.app.youqu.bean;

/**
 * Answer of data/json/updatePushStatus; nothing in it is read.
 */
public class IsPushBean {
}
