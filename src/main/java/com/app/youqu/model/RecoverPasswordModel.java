/*
 * Offers two remote steps, sending a verification code and recovering the password, and the same
 * mobileCodeType check gates both of them.
 */
package com.app.youqu.model;

import com.app.youqu.bean.ModifyPasswordBean;
import com.app.youqu.bean.VerificationCodeBean;
import com.app.youqu.contract.RecoverPasswordContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class RecoverPasswordModel implements RecoverPasswordContract.Model {


    // Only mode 2 is handled; any other mode yields no request.
    @Override
    public Flowable<VerificationCodeBean> sendMobileCode(int mobileCodeType, HashMap<String, Object> params) {
        if (mobileCodeType == 2) {
            // With type 2 the params go to sendModifyPwdCaptcha unchanged.
            return RetrofitClient.getInstance().getApi().sendModifyPwdCaptcha(params);
        } else {
            return null;
        }
    }

    @Override
    public Flowable<ModifyPasswordBean> recoverPassword(int mobileCodeType, HashMap<String, Object> params) {
        // For example, recoverPassword(2, params) forwards params to modifyPsd, while
        // recoverPassword(1, params) returns null, so a caller must check for null before
        // subscribing.
        if (mobileCodeType == 2) {
            return RetrofitClient.getInstance().getApi().modifyPsd(params);
        } else {
            return null;
        }
    }
}
