/*
 * Fetches the system-message list and updates a message's read status by forwarding parameter maps
 * to the remote API, returning each Flowable unchanged.
 */
package com.app.youqu.model;

import com.app.youqu.bean.SystemMsgListBean;
import com.app.youqu.bean.UpdateMsgReadStatusBean;
import com.app.youqu.contract.SystemMessageContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class SystemMessageModel implements SystemMessageContract.Model {

    @Override
    public Flowable<SystemMsgListBean> getSystemMsgList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getSystemMsgList(params);
    }

    @Override
    public Flowable<UpdateMsgReadStatusBean> updateMsgReadStatus(HashMap<String, Object> params) {
        // Shares the updateMsgReadStatus request and its reply type with NoticeMessageModel.
        return RetrofitClient.getInstance().getApi().updateMsgReadStatus(params);
    }
}
