package com.app.youqu.event;

/**
 * Posted when the mobile number was changed.
 */
public class ChangeMobileSuccessEventBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
