/*
 * Declares the roles for a settings screen: logging out, changing push status, reading and
 * clearing the cache size, and checking notification permission. Network calls return Flowables.
 * The cache and permission calls return plain values.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.base.BaseView;
import com.app.youqu.bean.IsPushBean;
import com.app.youqu.bean.LoginOutBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface SetUpContract {

    interface Model {
        Flowable<LoginOutBean> loginOut(HashMap<String,Object> params);

        Flowable<IsPushBean> updatePushStatus(HashMap<String,Object> params);

        /**
         * clearCache and getCache return a String at once rather than a Flowable, and the View's
         * setCacheSize and clearCache callbacks each take a String size.
         */
        String clearCache();

        String getCache();

        /**
         * The permission check takes the hosting BaseMvpActivity and answers with a boolean, which
         * the View's onNoticePermissions receives.
         */
        boolean getNoticePermissions(BaseMvpActivity mActivity);

    }

    interface View extends BaseView {

        void onLoginOutSuccess(LoginOutBean loginOutBea);

        void updatePushStatusSuccess(IsPushBean isPushBean);

        void setCacheSize(String size);

        void clearCache(String size);

        /**
         *  是否开启通知权限
         */
        void onNoticePermissions(boolean isOpen);
    }

    interface Presenter {
        void loginOut(HashMap<String,Object> params);

        void updatePushStatus(HashMap<String,Object> params);

        /**
         * The Presenter's getCacheSize matches the Model's getCache, so the two names differ for
         * one operation.
         */
        void getCacheSize();

        void clearCache();

        void getNoticePermissions(BaseMvpActivity mActivity);
    }
}
