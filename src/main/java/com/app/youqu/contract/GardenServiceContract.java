/*
 * Fetches the unread message count. The Presenter, Model and View each declare one method, and
 * UnReadMsgCountBean links them.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.UnReadMsgCountBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface GardenServiceContract {

    /**
     * onGetUnReadMsgCount has the same signature as in HomeContract and other contracts, so a
     * single method in one class satisfies all of these View interfaces at once.
     */
    interface View extends BaseView{
        /**
         * 获取消息数量接口
         */
         void onGetUnReadMsgCount(UnReadMsgCountBean data);
    }

    interface Model{

        /**
         * 获取消息数量接口
         */
        Flowable<UnReadMsgCountBean> getUnReadMsgCount(HashMap<String, Object> map);
    }

    interface Presenter{

        /**
         * 获取消息数量接口
         */
        void getUnReadMsgCount(HashMap<String, Object> map);
    }
}
