/*
 * Loads my message list and the unread message count. Each goes through a void Presenter method, a
 * Model method that takes a map and returns a Flowable, and a View callback for that bean.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.MyMsgListBean;
import com.app.youqu.bean.UnReadMsgCountBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface MessageContract {

    /**
     * The list arrives as MyMsgListBean, a separate type from DealMessageContract's
     * DealMsgListBean, so the two message lists cannot share a callback.
     */
    interface View extends BaseView{

        /**
         * 获取消息列表
         */
        void onMyMessageListSuccess(MyMsgListBean data);

        /**
         * 获取未读消息数量
         */
        void onGetUnReadMsgCount(UnReadMsgCountBean data);
    }

    interface Model{
        /**
         * 获取消息列表
         */
        Flowable<MyMsgListBean> getMyMessageList(HashMap<String, Object> map);

        /**
         * 获取未读消息数量
         */
        Flowable<UnReadMsgCountBean> getUnReadMsgCount(HashMap<String, Object> map);
    }

    interface Presenter{

        /**
         * 获取消息列表
         */
        void getMyMessageList(HashMap<String, Object> map);

        /**
         * 获取未读消息数量
         */
        void getUnReadMsgCount(HashMap<String, Object> map);

    }
}
