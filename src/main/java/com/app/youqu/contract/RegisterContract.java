/*
 * Declares the roles for registration: sending a verification code, submitting the registration
 * and saving a device request token. Each step has its own View callback.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.RegisterBean;
import com.app.youqu.bean.ReqTokenBean;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
      *  注册
 */

public interface RegisterContract {

    interface Model {
        /**
         *   发送验证码
         */
        Flowable<ReqTokenBean> sendMobileCode(HashMap<String, Object> params);

        /**
         * 注册接口
         */
        Flowable<RegisterBean> register(HashMap<String, Object> params);
        /**
         * saveDevidReqToken takes no parameters and yields the same ReqTokenBean type as
         * sendMobileCode. The View can tell the two results apart only by which callback receives
         * them.
         */
        Flowable<ReqTokenBean> saveDevidReqToken();

    }

    interface View extends BaseView {
        void onVerificationCodeSuccess(ReqTokenBean codeBean);
        void onRegisterSuccess(RegisterBean registerBean);
        void onDevidReqTokenSuccess(ReqTokenBean mBean);
    }

    interface Presenter {
        void sendMobileCode(HashMap<String, Object> params);
        void register(HashMap<String, Object> params);
        void saveDevidReqToken();
    }
}
