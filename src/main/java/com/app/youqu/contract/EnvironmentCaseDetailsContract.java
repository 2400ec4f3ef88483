/*
 * Fetches one environment creation detail. The Presenter's getEnvironmentCreationDetail takes a
 * map, the Model's method of the same name returns a Flowable of EnvironmentcreationDetailsBean,
 * and the View gets that bean in onDetailsSuccess.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.EnvironmentcreationDetailsBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface EnvironmentCaseDetailsContract {

    interface View extends BaseView{

        /**
         * 获取植物组装详情
         */
        void onDetailsSuccess(EnvironmentcreationDetailsBean data);
    }

    interface Model{

        /**
         * 获取植物组装详情
         */
        Flowable<EnvironmentcreationDetailsBean> getEnvironmentCreationDetail(HashMap<String, Object> map);
    }

    interface Presenter{

        /**
         * 获取植物组装详情
         */
        void getEnvironmentCreationDetail(HashMap<String, Object> map);
    }
}
