/*
 * Drives the interest circle feed. It reads the accusation dictionary and topic list, pages
 * dynamics, records likes and submits accusations. Every method is a one-line forward of the
 * caller's map to RetrofitClient's API, so each result reflects only the server's response to
 * those parameters, and calls can be made in any order.
 */
package com.app.youqu.model;

import com.app.youqu.bean.CircleDynamicLikeBean;
import com.app.youqu.bean.CircleDynamicListBean;
import com.app.youqu.bean.CircleTopicBean;
import com.app.youqu.bean.DeleteCircleDynamicBean;
import com.app.youqu.contract.InterestCircleContract;
import com.app.youqu.utils.netutils.RetrofitClient;
import com.app.youqu.view.activity.PostDataBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public class InterestCircleModel implements InterestCircleContract.Model {

    /**
     * The accusation dictionary is read from getDataDictionary and typed PostDataBean, the same call
     * EditPersonInformationModel makes.
     */
    @Override
    public Flowable<PostDataBean> getAccusationDictionary(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getDataDictionary(params);
    }

    @Override
    public Flowable<CircleTopicBean> getCircleTopicList(HashMap<String, Object> params) {
        // Same call as AllTopicModel.getCircleTopicList.
        return RetrofitClient.getInstance().getApi().getCircleTopicList(params);
    }

    @Override
    public Flowable<CircleDynamicLikeBean> saveCircleDynamicLike(HashMap<String, Object> params) {
        // A like is sent through saveCircleDynamicLike and answered with CircleDynamicLikeBean.
        // The local feed is not updated here, so the caller must reflect the change itself.
        return RetrofitClient.getInstance().getApi().saveCircleDynamicLike(params);
    }

    @Override
    public Flowable<CircleDynamicListBean> getCircleDynamicList(HashMap<String, Object> params) {
        // Paging or filtering must be expressed in the map, since nothing is added to it.
        return RetrofitClient.getInstance().getApi().getCircleDynamicList(params);
    }

    @Override
    public Flowable<DeleteCircleDynamicBean> saveAccusation(HashMap<String, Object> params) {
        // An accusation is posted through saveAccusation, and its response is typed
        // DeleteCircleDynamicBean.
        return RetrofitClient.getInstance().getApi().saveAccusation(params);
    }
}
