package com.app.youqu.bean;

/**
 * Answer of goods/json/getJdalCreationDetail; nothing in it is read.
 */
public class EnvironmentcreationDetailsBean {
}
