/*
 * Gathers the three loads this screen's contract declares: the environment-creation list, a banner
 * and the unread-message count. Each is an independent call on the RetrofitClient API with the
 * caller's map, so they can be issued in any order or together.
 */
package com.app.youqu.model;

import com.app.youqu.bean.EnvironmentcreationBean;
import com.app.youqu.bean.HomePagesBannerBean;
import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.contract.EnvironmentcreationContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class EnvironmentcreationModel implements EnvironmentcreationContract.Model {

    @Override
    public Flowable<EnvironmentcreationBean> getEnvironmentCreationList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getEnvironmentCreationList(params);
    }

    @Override
    public Flowable<HomePagesBannerBean> getHomePageBanner(HashMap<String, Object> params) {
        // The banner comes from getHomeBanner as HomePagesBannerBean, the same as in HomeModel.
        // GardenPurchaseModel instead uses getAppBannerPic.
        return RetrofitClient.getInstance().getApi().getHomeBanner(params);
    }

    @Override
    public Flowable<UnReadMsgCountBean> getUnReadMsgCount(HashMap<String, Object> params) {
        // Identical to the unread-count call in HomeModel, MineModel, MessageModel,
        // GardenServiceModel and GardenPurchaseModel.
        return RetrofitClient.getInstance().getApi().getUnReadMsgCount(params);
    }
}
