package com.app.youqu.bean;

/**
 * Answer of course/json/updateCircleDynamicLike; nothing in it is read.
 */
public class CircleDynamicLikeBean {
}
