/*
 * Supplies AllTopicContract with the circle topic list by passing the caller's map unchanged to
 * getCircleTopicList on the RetrofitClient API. InterestCircleModel makes the same call.
 */
package com.app.youqu.model;

import com.app.youqu.bean.CircleTopicBean;
import com.app.youqu.contract.AllTopicContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class AllTopicModel implements AllTopicContract.Model {
    @Override
    public Flowable<CircleTopicBean> getCircleTopicList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getCircleTopicList(params);
    }
}
