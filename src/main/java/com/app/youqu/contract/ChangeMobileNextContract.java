/*
 * Covers requesting a verification code and submitting a mobile number change. Each step is a void
 * Presenter method, a Model method that takes a map and returns a Flowable, and a View success
 * callback that takes that Flowable's bean type.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.ChangeMobileBean;
import com.app.youqu.bean.VerificationCodeBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface ChangeMobileNextContract {

    interface Model {

        /**
         * 获取验证码
         */
        Flowable<VerificationCodeBean> getVerificationCode(HashMap<String, Object> map);

        /**
         * 修改手机号
         */
        Flowable<ChangeMobileBean> changeMobile(HashMap<String, Object> map);

    }

    /**
     * The two callbacks take different bean types, VerificationCodeBean and ChangeMobileBean, so
     * each one pairs with exactly one Model call.
     */
    interface View extends BaseView {

        /**
         * 获取验证码
         */
        void onVerificationSuccess(VerificationCodeBean data);

        /**
         * 修改手机号
         */
        void onChangeMobileSuccess(ChangeMobileBean data);
    }

    interface Presenter{

        /**
         * 获取验证码
         */
        void getVerificationCode(HashMap<String, Object> map);

        /**
         * 修改手机号
         */
        void changeMobile(HashMap<String, Object> map);

    }
}
