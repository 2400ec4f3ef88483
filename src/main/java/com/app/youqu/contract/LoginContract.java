/*
 * Performs login and saves the device token. Login takes the account and password as two strings
 * instead of a map. Only login has a View callback; no View method takes SaveDeviceTokenBean.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.LoginBean;
import com.app.youqu.bean.SaveDeviceTokenBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface LoginContract {

    interface View extends BaseView{

        /**
         * 登录
         */
        void onSuccess(LoginBean data);

    }

    /**
     * The Model names its parameters account and psd while the Presenter uses username and
     * password. The order is the same in both, with the account first.
     */
    interface Model{

        /**
         * 登录
         */
        Flowable<LoginBean> login(String account,String psd);

        /**
         * 保存设备令牌
         */
        Flowable<SaveDeviceTokenBean> saveDeviceToken(HashMap<String, Object> map);
    }

    interface Presenter{

        /**
         * 登录
         */
        void login(String username, String password);

        /**
         * 保存设备令牌
         */
        void saveDeviceToken(HashMap<String, Object> map);
    }

}
