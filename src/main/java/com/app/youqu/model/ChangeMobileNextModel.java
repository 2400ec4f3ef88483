/*
 * Serves the second phone-change step through two independent calls. One asks
 * sendModifyPhoneCaptcha for a code, and the other submits the change through updatePhoneNum. The
 * class keeps no state between them.
 */
package com.app.youqu.model;

import com.app.youqu.bean.ChangeMobileBean;
import com.app.youqu.bean.VerificationCodeBean;
import com.app.youqu.contract.ChangeMobileNextContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class ChangeMobileNextModel implements ChangeMobileNextContract.Model {
    @Override
    public Flowable<VerificationCodeBean> getVerificationCode(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().sendModifyPhoneCaptcha(params);
    }

    @Override
    public Flowable<ChangeMobileBean> changeMobile(HashMap<String, Object> params) {
        // The map goes out exactly as given, so any captcha received earlier must already be
        // inside it. This method adds nothing.
        return RetrofitClient.getInstance().getApi().updatePhoneNum(params);
    }
}
