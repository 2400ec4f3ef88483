/*
 * Serves both answers with the same two fields, code and message; nothing in the class tells the
 * two answers apart.
 */
package com.app.youqu.bean;

/**
 * Answer of course/json/deleteCircleDynamic and course/json/saveAccusation.
 */
public class DeleteCircleDynamicBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
