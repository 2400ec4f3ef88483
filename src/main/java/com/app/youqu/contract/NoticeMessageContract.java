/*
 * Declares the roles for a notice list and for marking messages read. Both Model calls take a
 * string-keyed map, and this contract fixes none of its keys.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.NoticeMsgListBean;
import com.app.youqu.bean.UpdateMsgReadStatusBean;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * 描述： 通知
 */

public interface NoticeMessageContract {

    interface Model {
        Flowable<NoticeMsgListBean> getNoticeMsgList(HashMap<String, Object> params);
        /**
         * UpdateMsgReadStatusBean is also the read-status result in SystemMessageContract, so both
         * message screens share one result type.
         */
        Flowable<UpdateMsgReadStatusBean> updateMsgReadStatus(HashMap<String, Object> params);
    }

    interface View extends BaseView {
        void getNoticeMsgSuccess(NoticeMsgListBean mBean);
        void updateMsgReadStatusSuccess(UpdateMsgReadStatusBean mBean);
    }

    interface Presenter {
        void getNoticeMsgList(HashMap<String, Object> params);
        void updateMsgReadStatus(HashMap<String, Object> params);
    }
}
