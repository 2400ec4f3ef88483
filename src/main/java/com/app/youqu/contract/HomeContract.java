/*
 * Feeds the home page with recommendations, a banner and an unread message count. Each of the
 * three operations pairs a void Presenter method with a Model method that takes a map and returns
 * a Flowable, and with a View callback that receives that bean. The interfaces impose no order
 * among the three.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.HomePagesBannerBean;
import com.app.youqu.bean.HomeRecommendBean;
import com.app.youqu.bean.UnReadMsgCountBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface HomeContract {

    /**
     * onReCommendSuccess is the only callback that takes HomeRecommendBean. The banner and count
     * callbacks share their bean types with other contracts.
     */
    interface View extends BaseView{

        /**
         * 获取首页推荐
         */
        void onReCommendSuccess(HomeRecommendBean data);

        /**
         * 获取首页banner
         */
        void onBannerSuccess(HomePagesBannerBean data);

        /**
         * 获取未读消息数量
         */
        void onGetUnReadMsgCount(UnReadMsgCountBean data);

    }

    interface Model {

        /**
         * 获取首页推荐
         */
        Flowable<HomeRecommendBean> getHomePageRecommend(HashMap<String, Object> map);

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
         * 获取首页推荐
         */
        void getHomePageRecommend(HashMap<String, Object> map);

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
