/*
 * Loads the home page's banner, recommendations and unread-message count. Each call fetches
 * RetrofitClient's API and returns its Flowable with the caller's map, so the three loads share no
 * state and need no ordering.
 */
package com.app.youqu.model;

import com.app.youqu.bean.HomePagesBannerBean;
import com.app.youqu.bean.HomeRecommendBean;
import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.contract.HomeContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * Description  : 主页数据
 */
public class HomeModel implements HomeContract.Model {

    @Override
    public Flowable<HomePagesBannerBean> getHomePageBanner(HashMap<String, Object> params) {
        // Banner data comes from getHomeBanner, shared with EnvironmentcreationModel and
        // CourseTrainModel.getCourseList.
        return RetrofitClient.getInstance().getApi().getHomeBanner(params);
    }

    @Override
    public Flowable<HomeRecommendBean> getHomePageRecommend(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getHomeRecommend(params);
    }

    @Override
    public Flowable<UnReadMsgCountBean> getUnReadMsgCount(HashMap<String, Object> params) {
        // The same getUnReadMsgCount request used in five other models. Only the map the caller
        // passes can differ.
        return RetrofitClient.getInstance().getApi().getUnReadMsgCount(params);
    }
}
