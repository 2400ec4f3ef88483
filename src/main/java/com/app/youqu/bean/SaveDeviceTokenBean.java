package com.app.youqu.bean;

/**
 * Answer of data/json/saveDeviceToken; nothing in it is read.
 */
public class SaveDeviceTokenBean {
}
