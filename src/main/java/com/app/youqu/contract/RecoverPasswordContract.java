/*
 * Declares the roles for recovering a password by mobile verification: one call sends a code and
 * another resets the password. Both calls take an int code type as well as the parameter map. The
 * contract itself sets no order between the two calls.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.ModifyPasswordBean;
import com.app.youqu.bean.VerificationCodeBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface RecoverPasswordContract {

    interface Model {
        /**
         *   发送验证码
         *
         * @param mobileCodeType  验证码类型
         */
        Flowable<VerificationCodeBean> sendMobileCode(int mobileCodeType, HashMap<String, Object> params);


        /**
         * recoverPassword yields ModifyPasswordBean, the same result type that
         * ModifyPasswordContract uses, so the View's RecoverPsdSuccess receives the same shape as
         * onModifySuccess.
         */
        Flowable<ModifyPasswordBean> recoverPassword(int mobileCodeType, HashMap<String, Object> params);


    }

    interface View extends BaseView {
        void onVerificationCodeSuccess(VerificationCodeBean codeBean);

        void RecoverPsdSuccess(ModifyPasswordBean modifyBean);
    }

    interface Presenter {
        void sendMobileCode(int mobileCodeType, HashMap<String, Object> params);

        void recoverPassword(int mobileCodeType, HashMap<String, Object> params);
    }
}
