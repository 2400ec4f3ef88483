/*
 * Declares the roles for a system message list and for updating a message's read status, each
 * driven by a string-keyed parameter map.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.SystemMsgListBean;
import com.app.youqu.bean.UpdateMsgReadStatusBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface SystemMessageContract {

    interface Model {
        Flowable<SystemMsgListBean> getSystemMsgList(HashMap<String, Object> params);
        /**
         * This has the same signature as NoticeMessageContract's updateMsgReadStatus, but the View
         * callback here is named onUpdateStatusSuccess.
         */
        Flowable<UpdateMsgReadStatusBean> updateMsgReadStatus(HashMap<String, Object> params);
    }

    interface View extends BaseView {
        void onMsgSuccess(SystemMsgListBean msgListBean);
        void onUpdateStatusSuccess(UpdateMsgReadStatusBean mBean);
    }

    interface Presenter {
        void getSystemMsgList(HashMap<String, Object> params);
        void updateMsgReadStatus(HashMap<String, Object> params);
    }
}
