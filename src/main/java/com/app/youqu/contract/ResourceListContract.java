/*
 * Declares the roles for loading a news list from a parameter map: the Model returns a Flowable of
 * NewsListBean, and the View receives it through getNewsListSuccess.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.NewsListBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface ResourceListContract {

    interface Model {
        Flowable<NewsListBean> getNewsList(HashMap<String,Object> params);
    }

    interface View extends BaseView {
        void getNewsListSuccess(NewsListBean mNewsListBean);
    }

    interface Presenter {
        void  getNewsList(HashMap<String,Object> params);
    }
}
