/*
 * Loads personal information and the unread message count. Each goes through a void Presenter
 * method, a Model method that takes a map and returns a Flowable, and a View callback. The public
 * modifiers on the nested interfaces are redundant, because interface members are implicitly
 * public.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.PersonInformationBean;
import com.app.youqu.bean.UnReadMsgCountBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface MineContract {

    public interface View extends BaseView {
        /**
         * 获取个人信息
         */
        void getPersonInformationSuccess(PersonInformationBean personInformationBean);

        /**
         * 获取未读消息数
         */
        void onGetUnReadMsgCount(UnReadMsgCountBean data);

    }

    /**
     * Personal information arrives as PersonInformationBean, a different type from the
     * EditPersonInformationBean that the edit contract's update call returns.
     */
    public interface Model {

        /**
         * 获取个人信息
         */
        Flowable<PersonInformationBean> getPersonInformation(HashMap<String, Object> map);

        /**
         * 获取未读消息数
         */
        Flowable<UnReadMsgCountBean> getUnReadMsgCount(HashMap<String, Object> map);

    }

    public interface Presenter {
        /**
         * 获取个人信息
         */
        void getPersonInformation(HashMap<String, Object> map);

        /**
         * 获取未读消息数
         */
        void getUnReadMsgCount(HashMap<String, Object> map);

    }
}
