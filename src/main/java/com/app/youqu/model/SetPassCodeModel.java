/*
 * Forwards parameter maps to the remote API to send a captcha and to update the pass code,
 * returning each Flowable untouched.
 */
package com.app.youqu.model;

import com.app.youqu.bean.UpdatePassCodeBean;
import com.app.youqu.bean.VerificationCodeBean;
import com.app.youqu.contract.SetPassCodeContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class SetPassCodeModel implements SetPassCodeContract.Model {
    @Override
    public Flowable<VerificationCodeBean> sendCaptcha(HashMap<String, Object> params) {
        // The captcha is requested through sendCaptchaMould, not the sendModifyPwdCaptcha call
        // that RecoverPasswordModel uses.
        return RetrofitClient.getInstance().getApi().sendCaptchaMould(params);
    }

    @Override
    public Flowable<UpdatePassCodeBean> updatePassCode(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().updatePassCode(params);
    }
}
