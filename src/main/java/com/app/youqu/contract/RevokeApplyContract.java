/*
 * Declares the roles for revoking an application. The result is typed LoginOutBean, the same type
 * that SetUpContract uses for logging out.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.LoginOutBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface RevokeApplyContract {

    interface Model {
        Flowable<LoginOutBean> revokeApply(HashMap<String, Object> params);
    }

    interface View extends BaseView {
        void onRvokeSuccess(LoginOutBean mBean);
    }

    interface Presenter {
        void revokeApply(HashMap<String, Object> params);
    }
}
