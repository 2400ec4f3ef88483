/*
 * Keeps only the status code, which stays 0 until it is set.
 */
package com.app.youqu.bean;

/**
 * Answer of data/json/saveApplyManageInfor.
 */
public class SaveApplyManageInforBean {

    private int code;

    public int getCode() {
        return code;
    }
}
