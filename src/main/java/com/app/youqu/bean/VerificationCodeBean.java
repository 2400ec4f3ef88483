package com.app.youqu.bean;

/**
 * Answer of the captcha requests (sendModifyPhoneCaptcha, sendModifyPwdCaptcha, sendCaptchaMould).
 */
public class VerificationCodeBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
