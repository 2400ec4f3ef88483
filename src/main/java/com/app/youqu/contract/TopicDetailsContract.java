/*
 * Declares the roles for a topic detail screen: loading the topic, listing its circle dynamics,
 * saving likes, and reporting a dynamic through an accusation dictionary and a submission. Each of
 * the five operations appears in Model, Presenter and View with matching result types. Every call
 * takes a string-keyed parameter map.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.CircleDynamicLikeBean;
import com.app.youqu.bean.CircleDynamicListBean;
import com.app.youqu.bean.CircleTopicDetailBean;
import com.app.youqu.bean.DeleteCircleDynamicBean;
import com.app.youqu.view.activity.PostDataBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface TopicDetailsContract {
    interface Model {
        Flowable<CircleTopicDetailBean> getCircleTopicDetail(HashMap<String,Object> params);
        Flowable<CircleDynamicListBean> getCircleDynamicList(HashMap<String,Object> params);
        Flowable<CircleDynamicLikeBean> saveCircleDynamicLike(HashMap<String,Object> params);
        /**
         * The accusation reasons come back as PostDataBean, which is also the post dictionary type
         * in RegisterManagerContract, so both screens parse the same shape.
         */
        Flowable<PostDataBean> getAccusationDictionary(HashMap<String,Object> params);

        /**
         * A saved accusation is typed DeleteCircleDynamicBean, the same type that deleting a
         * dynamic yields in PersonalHomePageContract and UnpublishedContract. A change to that
         * bean affects all of these flows.
         */
        Flowable<DeleteCircleDynamicBean> saveAccusation(HashMap<String, Object> params);
    }

    interface View extends BaseView {
         void getCircleTopicDetailSuccess(CircleTopicDetailBean mTopicBean);
         void getCircleDynamicListSuccess(CircleDynamicListBean mDynamicBean);
         void saveCircleDynamicLikeSuccess(CircleDynamicLikeBean mLikeBean);
         void getAccusationDictionarySuccess(PostDataBean mDiciBean);

        void saveAccusationSuccess(DeleteCircleDynamicBean mBean);
    }

    interface Presenter {
        void getCircleTopicDetail(HashMap<String,Object> params);
        void getCircleDynamicList(HashMap<String,Object> params);
        void saveCircleDynamicLike(HashMap<String,Object> params);
        void getAccusationDictionary(HashMap<String,Object> params);
        void saveAccusation(HashMap<String,Object> params);
    }
}
