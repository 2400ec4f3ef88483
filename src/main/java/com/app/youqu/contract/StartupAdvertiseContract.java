/*
 * Declares the roles for loading the startup advertisement: a Model call with no parameters
 * returns a Flowable of StartupAdvertiseBean for the View's startupAdvertiseSuccess.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.StartupAdvertiseBean;

import io.reactivex.Flowable;

public interface StartupAdvertiseContract {

    interface Model {
        Flowable<StartupAdvertiseBean> startupAdvertise();
    }

    interface View extends BaseView {
        void startupAdvertiseSuccess(StartupAdvertiseBean mBean);
    }

    interface Presenter {
        void startupAdvertise();
    }
}
