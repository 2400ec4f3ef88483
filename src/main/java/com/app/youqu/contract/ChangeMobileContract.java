/*
 * Wires a password check through View, Model and Presenter interfaces. The Presenter's checkPsd
 * takes a map and returns nothing, so a result has to come back through a View callback such as
 * onCheckPsdSuccess, which takes the CheckPasswordBean the Model's Flowable emits.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.CheckPasswordBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface ChangeMobileContract {

    interface Model {

        /**
         * 检查密码
         */
        Flowable<CheckPasswordBean> checkPsd(HashMap<String, Object> map);

    }

    interface View extends BaseView{

        /**
         * 检查密码
         */
        void onCheckPsdSuccess(CheckPasswordBean data);
    }

    interface Presenter{

        /**
         * 检查密码
         */
        void checkPsd(HashMap<String, Object> map);

    }
}
