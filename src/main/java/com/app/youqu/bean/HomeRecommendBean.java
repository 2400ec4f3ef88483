package com.app.youqu.bean;

/**
 * Answer of the home recommendation request; nothing in it is read yet.
 */
public class HomeRecommendBean {
}
