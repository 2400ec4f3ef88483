/*
 * Carries a result code and the associated words as a plain string list, the same shape that
 * SearchTextAdapter takes.
 */
package com.app.youqu.bean;

import java.util.List;

/**
 * Answer of goods/json/getAssociateWord: the associated words.
 */
public class AssociateWordBean {

    private int code;
    private List<String> resultObject;

    public int getCode() {
        return code;
    }

    public List<String> getResultObject() {
        return resultObject;
    }
}
