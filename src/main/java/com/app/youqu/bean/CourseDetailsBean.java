/*
 * Keeps only the message of the course detail answer; it is null until filled.
 */
package com.app.youqu.bean;

/**
 * Answer of course/json/getCourseDetail.
 */
public class CourseDetailsBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
