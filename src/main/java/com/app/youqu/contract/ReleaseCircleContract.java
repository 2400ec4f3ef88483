/*
 * Declares the roles for publishing a circle dynamic, along with two reads: loading a dynamic and
 * listing hot topics. Each Model call takes a string-keyed map and returns a Flowable. Each result
 * type has one View callback.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.CircleDynamicBean;
import com.app.youqu.bean.HotTopicBean;
import com.app.youqu.bean.ReleaseCircleDynamicBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface ReleaseCircleContract {

    interface Model {
        Flowable<ReleaseCircleDynamicBean> releaseCircle(HashMap<String,Object> params);
        Flowable<CircleDynamicBean> getCircleDynamic(HashMap<String,Object> params);
        /**
         * HotTopicBean is also the topic list type in SearchTopicContract, so both screens depend
         * on the same shape.
         */
        Flowable<HotTopicBean> getHotTopic(HashMap<String,Object> params);
    }

    interface View extends BaseView {
        void  releaseCircleSuccess(ReleaseCircleDynamicBean releaseCircleBean);

        void getCircleDynamicSuccess(CircleDynamicBean mDynamicBean);

        void getHotTopicSuccess(HotTopicBean mHotBean);
    }

    interface Presenter {
        void releaseCircle(HashMap<String,Object> params);
        void getCircleDynamic(HashMap<String,Object> params);
        void getHotTopic(HashMap<String,Object> params);
    }
}
