/*
 * Declares the roles for the splash step: fetching a request token and a QiniuyunUrlBean. Both
 * calls take no parameters, and each result has its own View callback.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.QiniuyunUrlBean;
import com.app.youqu.bean.ReqTokenBean;

import io.reactivex.Flowable;

public interface SplashContract {
    interface Model {
        Flowable<ReqTokenBean> getReqToken();

        Flowable<QiniuyunUrlBean> getQiniuyunURL();
    }

    interface View extends BaseView {
        void onSuccess(ReqTokenBean bean);

        void onQiuNiuYunURLSuccess(QiniuyunUrlBean bean);
    }

    interface Presenter {
        void getReqToken();

        void getQiniuyunURL();
    }
}
