/*
 * Keeps only the status code, which stays 0 until a value is set.
 */
package com.app.youqu.bean;

/**
 * Answer of data/json/addSuggestion.
 */
public class FeedbackBean {

    private int code;

    public int getCode() {
        return code;
    }
}
