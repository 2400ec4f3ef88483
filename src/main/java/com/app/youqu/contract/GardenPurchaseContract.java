/*
 * Supplies a purchase screen with a banner image and an unread message count. Both go through
 * paired Presenter, Model and View methods, with the bean type linking each Model Flowable to its
 * callback.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.AppBannerPicBean;
import com.app.youqu.bean.UnReadMsgCountBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface GardenPurchaseContract {

    interface View extends BaseView{

        /**
         * 获取首页banner图
         */
        void onBannerSuccess(AppBannerPicBean data);

        /**
         * 获取未读消息数量接口
         */
        void onGetUnReadMsgCount(UnReadMsgCountBean data);
    }

    /**
     * The banner here is typed AppBannerPicBean, while HomeContract and
     * EnvironmentcreationContract use HomePagesBannerBean for a method of the same name,
     * getHomePageBanner. One Model class cannot implement both signatures.
     */
    interface Model{

        /**
         * 获取首页banner图
         */
        Flowable<AppBannerPicBean> getHomePageBanner(HashMap<String, Object> map);

        /**
         * 获取未读消息数量接口
         */
        Flowable<UnReadMsgCountBean> getUnReadMsgCount(HashMap<String, Object> map);
    }

    interface Presenter{

        /**
         * 获取首页banner图
         */
        void getHomePageBanner(HashMap<String, Object> map);

        /**
         * 获取未读消息数量接口
         */
        void getUnReadMsgCount(HashMap<String, Object> map);
    }
}
