/*
 * Declares the three roles for changing a password: the Model turns a parameter map into a
 * Flowable of ModifyPasswordBean, and the View receives that bean in onModifySuccess.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.ModifyPasswordBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface ModifyPasswordContract {

    interface Model {
        Flowable<ModifyPasswordBean> modifyPsd(HashMap<String, Object> params);
    }

    interface View extends BaseView {
        void onModifySuccess(ModifyPasswordBean mModifyBean);
    }

    interface Presenter {
        void modifyPsd(HashMap<String, Object> params);
    }
}
