/*
 * Handles deal messages: fetching their list and updating a message's read status. Each operation
 * is a void Presenter method, a Model method that returns a Flowable of its own bean type, and a
 * View callback that takes that bean.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.DealMsgListBean;
import com.app.youqu.bean.UpdateMsgReadStatusBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface DealMessageContract {

    interface View extends BaseView{

        /**
         * 获取成交信息列表
         */
        void onMsgSuccess(DealMsgListBean data);

        /**
         * 更新消息状态
         */
        void onUpdateStatusSuccess(UpdateMsgReadStatusBean data);
    }

    /**
     * Both Model calls take only a map, so which messages they read or mark depends entirely on
     * the entries the caller puts in it.
     */
    interface Model{

        /**
         * 获取成交信息列表
         */
        Flowable<DealMsgListBean> getDealMsgList(HashMap<String, Object> map);

        /**
         * 更新消息状态
         */
        Flowable<UpdateMsgReadStatusBean> updateMsgReadStatus(HashMap<String, Object> map);
    }

    interface Presenter{

        /**
         * 获取成交信息列表
         */
        void getDealMsgList(HashMap<String, Object> map);

        /**
         * 更新消息状态
         */
        void updateMsgReadStatus(HashMap<String, Object> map);
    }
}
