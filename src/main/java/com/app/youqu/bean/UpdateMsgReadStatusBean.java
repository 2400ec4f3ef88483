package com.app.youqu.bean;

/**
 * Answer of data/json/updateMsgReadStatus; also posted on EventBus.
 */
public class UpdateMsgReadStatusBean {

    private int code;

    public int getCode() {
        return code;
    }
}
