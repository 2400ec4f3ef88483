package com.app.youqu.bean;

/**
 * Answer of course/json/getDictionaryLists; nothing in it is read.
 */
public class CourseDictionaryListBean {
}
