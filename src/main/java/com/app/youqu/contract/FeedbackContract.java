/*
 * Sends user feedback. The Presenter's feedBack takes a map, the Model's feedBack returns a
 * Flowable of FeedbackBean, and the View receives that bean in onFeedBackSuccess.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.FeedbackBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface FeedbackContract {

    interface View extends BaseView{

        /**
         * 意见反馈
         */
        void onFeedBackSuccess(FeedbackBean data);
    }

    interface Model{

        /**
         * 意见反馈
         */
        Flowable<FeedbackBean> feedBack(HashMap<String, Object> map);
    }

    interface Presenter{

        /**
         * 意见反馈
         */
        void feedBack(HashMap<String, Object> map);
    }
}
