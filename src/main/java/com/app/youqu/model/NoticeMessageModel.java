/*
 * Forwards parameter maps to the remote API to fetch the notice-message list and to update a
 * message's read status, returning each Flowable as is.
 */
package com.app.youqu.model;

import com.app.youqu.bean.NoticeMsgListBean;
import com.app.youqu.bean.UpdateMsgReadStatusBean;
import com.app.youqu.contract.NoticeMessageContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class NoticeMessageModel implements NoticeMessageContract.Model {
    @Override
    public Flowable<NoticeMsgListBean> getNoticeMsgList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getNoticeMsgList(params);
    }

    @Override
    public Flowable<UpdateMsgReadStatusBean> updateMsgReadStatus(HashMap<String, Object> params) {
        // Uses the same updateMsgReadStatus request and UpdateMsgReadStatusBean as
        // SystemMessageModel, so both message lists mark reads through one API method.
        return RetrofitClient.getInstance().getApi().updateMsgReadStatus(params);
    }
}
