/*
 * Makes the remote calls used in registration: sending a registration captcha, registering, and
 * saving a device request token. The captcha call and the token call share ReqTokenBean as their
 * reply type.
 */
package com.app.youqu.model;

import com.app.youqu.bean.RegisterBean;
import com.app.youqu.bean.ReqTokenBean;
import com.app.youqu.contract.RegisterContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class RegisterModel implements RegisterContract.Model {
    @Override
    public Flowable<ReqTokenBean> sendMobileCode(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().sendRegisterCaptcha(params);
    }

    @Override
    public Flowable<RegisterBean> register(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().register(params);
    }

    @Override
    public Flowable<ReqTokenBean> saveDevidReqToken() {
        // Unlike the other two calls, this one takes no parameters.
        return RetrofitClient.getInstance().getApi().savedevidreqtoken();
    }
}
