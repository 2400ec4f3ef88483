/*
 * Feeds a screen with an environment creation list, a home banner and an unread message count.
 * Each of the three operations runs from a void Presenter method through a Model Flowable to one
 * View callback. The interfaces impose no order among the three, so each callback has to work on
 * its own.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.EnvironmentcreationBean;
import com.app.youqu.bean.HomePagesBannerBean;
import com.app.youqu.bean.UnReadMsgCountBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface EnvironmentcreationContract {

    interface View extends BaseView{

        /**
         * 获取环境创建列表（4）
         */
        void onEnvironmentCreationSuccess(EnvironmentcreationBean data);

        /**
         * 获取首页banner
         */
        void onBannerSuccess(HomePagesBannerBean data);

        /**
         * 获取未读消息数量
         */
        void onGetUnReadMsgCount(UnReadMsgCountBean data);
    }

    /**
     * getHomePageBanner and getUnReadMsgCount match HomeContract's Model methods in name,
     * parameter and return type.
     */
    interface Model{
        /**
         * 获取环境创建列表（4）
         */
        Flowable<EnvironmentcreationBean> getEnvironmentCreationList(HashMap<String, Object> map);

        /**
         * 获取首页banner
         */
        Flowable<HomePagesBannerBean> getHomePageBanner(HashMap<String, Object> map);

        /**
         * 获取未读消息数量
         */
        Flowable<UnReadMsgCountBean> getUnReadMsgCount(HashMap<String, Object> map);
    }

    interface Presenter{

        /**
         * 获取环境创建列表（4）
         */
        void getEnvironmentCreationList(HashMap<String, Object> map);

        /**
         * 获取首页banner
         */
        void getHomePageBanner(HashMap<String, Object> map);

        /**
         * 获取未读消息数量
         */
        void getUnReadMsgCount(HashMap<String, Object> map);
    }
}
