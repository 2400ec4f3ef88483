package com.app.youqu.bean;

/**
 * Answer of course/json/getCourseList; nothing in it is read.
 */
public class CourseListBean {
}
