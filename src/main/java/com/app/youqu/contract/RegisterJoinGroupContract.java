package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.PassCodeBean;
import com.app.youqu.bean.RegisterJoinGroupBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface RegisterJoinGroupContract {

    interface Model {
        Flowable<RegisterJoinGroupBean> searchGroup(HashMap<String,Object> params);

        Flowable<PassCodeBean> submitPassCode(HashMap<String,Object> params);
    }

    interface View extends BaseView {
        void onSearchSuccess(RegisterJoinGroupBean mBean);
        void onSubmitPassCode(PassCodeBean mCodeBean);
    }

    interface Presenter {
        /**
         * searchGroup corresponds to the Model's searchGroup call, and its result arrives at
         * onSearchSuccess.
         */
        void searchGroup(HashMap<String,Object> params);
        /**
         * submitPassCode maps to the Model's submitPassCode and answers with PassCodeBean.
         */
        void submitPassCode(HashMap<String,Object> params);
    }
}
