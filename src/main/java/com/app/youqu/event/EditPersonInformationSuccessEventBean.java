package com.app.youqu.event;

/**
 * Posted when the personal information was saved; type 2 comes from the
 * edit screen, type 1 from the information screen.
 */
public class EditPersonInformationSuccessEventBean {

    private boolean success;
    private int type;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
