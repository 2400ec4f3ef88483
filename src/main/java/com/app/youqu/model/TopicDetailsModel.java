/*
 * Makes five remote calls for a topic: its details, its list of dynamics, liking a dynamic, the
 * accusation options, and submitting an accusation. Each method forwards its parameter map and
 * returns the API's Flowable unchanged, and nothing here subscribes. The like and list requests
 * are the same ones PersonalHomePageModel uses, so a change to either request reaches both models.
 */
package com.app.youqu.model;

import com.app.youqu.bean.CircleDynamicLikeBean;
import com.app.youqu.bean.CircleDynamicListBean;
import com.app.youqu.bean.CircleTopicDetailBean;
import com.app.youqu.bean.DeleteCircleDynamicBean;
import com.app.youqu.contract.TopicDetailsContract;
import com.app.youqu.utils.netutils.RetrofitClient;
import com.app.youqu.view.activity.PostDataBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public class TopicDetailsModel implements TopicDetailsContract.Model {

    @Override
    public Flowable<CircleTopicDetailBean> getCircleTopicDetail(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getCircleTopicDetail(params);
    }

    @Override
    public Flowable<CircleDynamicLikeBean> saveCircleDynamicLike(HashMap<String, Object> params) {
        // This is the same like request PersonalHomePageModel uses, and the reply is a
        // CircleDynamicLikeBean.
        return RetrofitClient.getInstance().getApi().saveCircleDynamicLike(params);
    }

    @Override
    public Flowable<CircleDynamicListBean> getCircleDynamicList(HashMap<String, Object> params) {
        // The list comes back as CircleDynamicListBean, the type that PersonalHomePageModel and
        // UnpublishedModel also receive.
        return RetrofitClient.getInstance().getApi().getCircleDynamicList(params);
    }

    /**
     * Accusation options come from getDataDictionary, the request RegisterManagerModel uses for its post
     * dictionary.
     */
    @Override
    public Flowable<PostDataBean> getAccusationDictionary(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getDataDictionary(params);
    }

    @Override
    public Flowable<DeleteCircleDynamicBean> saveAccusation(HashMap<String, Object> params) {
        // The accusation reply is parsed as DeleteCircleDynamicBean, the type that
        // deleteCircleDynamic returns in the other models.
        return RetrofitClient.getInstance().getApi().saveAccusation(params);
    }
}
