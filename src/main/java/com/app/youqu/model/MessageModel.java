/*
 * Supplies the message screen with the unread count and the caller's message list, both as
 * stateless calls.
 */
package com.app.youqu.model;

import com.app.youqu.bean.MyMsgListBean;
import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.contract.MessageContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * Description  : 消息
 */

public class MessageModel implements MessageContract.Model {
    @Override
    public Flowable<UnReadMsgCountBean> getUnReadMsgCount(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getUnReadMsgCount(params);
    }

    @Override
    public Flowable<MyMsgListBean> getMyMessageList(HashMap<String, Object> params) {
        // Maps getMyMessageList onto the API's getMyMsgList. Any paging has to be carried in the
        // given map.
        return RetrofitClient.getInstance().getApi().getMyMsgList(params);
    }



}
