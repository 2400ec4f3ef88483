package com.app.youqu.bean;

/**
 * Answer of data/json/getOverallParam; nothing in it is read.
 */
public class OverallParamBean {
}
