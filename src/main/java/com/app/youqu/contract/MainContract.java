/*
 * Checks for a version upgrade. The Presenter's updateVersition takes a map, the Model's
 * updateVersition returns a Flowable of VersionInfoBean, and the View receives that bean in
 * updateVersitionSuccess.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.VersionInfoBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface MainContract {

    interface View extends BaseView{

        /**
         * 获取版本升级
         */
        void updateVersitionSuccess(VersionInfoBean versionInfoBean);

    }

    interface Model{

        /**
         * 获取版本升级
         */
        Flowable<VersionInfoBean> updateVersition(HashMap<String, Object> map);
    }

    interface Presenter{

        /**
         * 获取版本升级
         */
        void updateVersition(HashMap<String, Object> map);

    }
}
