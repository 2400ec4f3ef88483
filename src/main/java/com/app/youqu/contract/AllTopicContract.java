/*
 * Ties together three interfaces for fetching a circle topic list. The Presenter takes a key-value
 * map, the Model returns a Flowable of CircleTopicBean for that map, and the View receives that
 * bean in its callback.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.CircleTopicBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface AllTopicContract {

    interface View extends BaseView{
        /**
         * 获取圈子话题列表
         */
        void getCircleTopicListSuccess(CircleTopicBean circleTopicBean);
    }

    interface Model {
        /**
         * 获取圈子话题列表
         */
        Flowable<CircleTopicBean> getCircleTopicList(HashMap<String, Object> map);
    }

    interface Presenter{
        /**
         * 获取圈子话题列表
         */
        void getCircleTopicList(HashMap<String, Object> map);
    }
}
