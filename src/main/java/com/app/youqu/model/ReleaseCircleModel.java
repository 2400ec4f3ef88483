/*
 * Fetches topics through searchCircleTopic, saves a new circle dynamic through saveCircleDynamic
 * and loads one dynamic through getCircleDynamic, returning each remote call's Flowable unchanged.
 */
package com.app.youqu.model;

import com.app.youqu.bean.CircleDynamicBean;
import com.app.youqu.bean.HotTopicBean;
import com.app.youqu.bean.ReleaseCircleDynamicBean;
import com.app.youqu.contract.ReleaseCircleContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class ReleaseCircleModel implements ReleaseCircleContract.Model {


    @Override
    public Flowable<HotTopicBean> getHotTopic(HashMap<String, Object> params) {
        // Uses the same searchCircleTopic request as SearchTopicModel, and both parse the reply as
        // HotTopicBean.
        return RetrofitClient.getInstance().getApi().searchCircleTopic(params);
    }


    @Override
    public Flowable<ReleaseCircleDynamicBean> releaseCircle(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().saveCircleDynamic(params);
    }

    @Override
    public Flowable<CircleDynamicBean> getCircleDynamic(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getCircleDynamic(params);
    }
}
