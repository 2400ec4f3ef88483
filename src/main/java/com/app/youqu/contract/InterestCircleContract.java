/*
 * Backs the interest circle feed: the topic list, the dynamic list, liking a dynamic, loading the
 * report dictionary and submitting a report. Each of the five operations runs from a void
 * Presenter method through a same-named Model method that returns a Flowable to one View callback.
 * Several result types are reused from other contracts, so the callback, not the bean type,
 * identifies the operation.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.CircleDynamicLikeBean;
import com.app.youqu.bean.CircleDynamicListBean;
import com.app.youqu.bean.CircleTopicBean;
import com.app.youqu.bean.DeleteCircleDynamicBean;
import com.app.youqu.view.activity.PostDataBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface InterestCircleContract {

    /**
     * The callbacks here are named after the operation plus Success rather than starting with on.
     * getCircleTopicListSuccess matches AllTopicContract's View method exactly, so one class can
     * satisfy both with a single method.
     */
    interface View extends BaseView{

        /**
         * 获取圈子话题列表
         */
        void getCircleTopicListSuccess(CircleTopicBean circleTopicBean);

        /**
         * 获取动态列表
         */
        void getCircleDynamicListSuccess(CircleDynamicListBean circleDynamicListBean);

        /**
         * 点赞
         */
        void saveCircleDynamicLikeSuccess(CircleDynamicLikeBean circleDynamicLikeBean);

        /**
         * 获取举报词典
         */
        void getAccusationDictionarySuccess(PostDataBean postDataBean);

        /**
         * 点击举报
         */
        void saveAccusationSuccess(DeleteCircleDynamicBean deleteCircleDynamicBean);
    }

    /**
     * The report dictionary arrives as PostDataBean, which is imported from the view.activity
     * package rather than the bean package. EditPersonInformationContract uses the same type for
     * its upload call, and saveAccusation reuses DeleteCircleDynamicBean.
     */
    interface Model {

        /**
         * 获取圈子话题列表
         */
        Flowable<CircleTopicBean> getCircleTopicList(HashMap<String, Object> map);

        /**
         * 获取动态列表
         */
        Flowable<CircleDynamicListBean> getCircleDynamicList(HashMap<String, Object> map);

        /**
         * 点赞
         */
        Flowable<CircleDynamicLikeBean> saveCircleDynamicLike(HashMap<String, Object> map);

        /**
         * 获取举报词典
         */
        Flowable<PostDataBean> getAccusationDictionary(HashMap<String, Object> map);

        /**
         * 点击举报
         */
        Flowable<DeleteCircleDynamicBean> saveAccusation(HashMap<String, Object> map);
    }

    interface Presenter{
        /**
         * 获取圈子话题列表
         */
        void getCircleTopicList(HashMap<String, Object> map);

        /**
         * 获取动态列表
         */
        void getCircleDynamicList(HashMap<String, Object> map);

        /**
         * 点赞
         */
        void saveCircleDynamicLike(HashMap<String, Object> map);

        /**
         * 获取举报词典
         */
        void getAccusationDictionary(HashMap<String, Object> map);

        /**
         * 点击举报
         */
        void saveAccusation(HashMap<String, Object> map);
    }
}
