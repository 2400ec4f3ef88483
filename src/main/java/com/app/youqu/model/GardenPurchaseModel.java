/*
 * Supplies the garden purchase page with a banner and the unread-message count, both as
 * independent calls.
 */
package com.app.youqu.model;

import com.app.youqu.bean.AppBannerPicBean;
import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.contract.GardenPurchaseContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * Description  : 园林采购
 */

public class GardenPurchaseModel implements GardenPurchaseContract.Model {

    @Override
    public Flowable<AppBannerPicBean> getHomePageBanner(HashMap<String, Object> params) {
        // Although the method is named like the home banner call, it requests getAppBannerPic and
        // returns AppBannerPicBean, not getHomeBanner's HomePagesBannerBean.
        return RetrofitClient.getInstance().getApi().getAppBannerPic(params);
    }

    @Override
    public Flowable<UnReadMsgCountBean> getUnReadMsgCount(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getUnReadMsgCount(params);
    }
}
