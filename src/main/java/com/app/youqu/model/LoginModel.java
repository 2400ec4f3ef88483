/*
 * Logs in and registers the device token through the RetrofitClient API. login builds its own
 * request map, while saveDeviceToken forwards the caller's map.
 */
package com.app.youqu.model;

import com.app.youqu.bean.LoginBean;
import com.app.youqu.bean.SaveDeviceTokenBean;
import com.app.youqu.contract.LoginContract;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class LoginModel implements LoginContract.Model {

    private SharedUtils sharedUtils = new SharedUtils();

    @Override
    public Flowable<LoginBean> login(String mobile, String pwd) {
        // A fresh map is built on each call with the keys the login endpoint reads. For example,
        // login("m", "p") sends {username=m, uspwd=p}, with the phone number standing as the
        // username.
        HashMap<String,Object> map = new HashMap<>();
        map.put("username",mobile);
        map.put("uspwd",pwd);
        return RetrofitClient.getInstance().getApi().login(map);
    }

    @Override
    public Flowable<SaveDeviceTokenBean> saveDeviceToken(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().saveDeviceToken(params);
    }

}
