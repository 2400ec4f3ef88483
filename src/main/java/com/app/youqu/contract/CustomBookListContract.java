/*
 * Submits a booking order. The Presenter's saveBookOrder takes a map, the Model's saveBookOrder
 * returns a Flowable of CustomBookListBean, and the View receives that bean in
 * saveBookOrderSuccess.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.CustomBookListBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface CustomBookListContract {

    interface Model{

        /**
         * 预约提交
         */
        Flowable<CustomBookListBean> saveBookOrder(HashMap<String, Object> map);
    }

    interface View extends BaseView{

        /**
         * 预约提交成功
         */
        void saveBookOrderSuccess(CustomBookListBean data);
    }

    interface Presenter{

        /**
         * 预约提交
         */
        void saveBookOrder(HashMap<String, Object> map);
    }
}
