/*
 * Reads the deal message list and updates message read status through RetrofitClient's API. The
 * two calls are independent and stateless.
 */
package com.app.youqu.model;

import com.app.youqu.bean.DealMsgListBean;
import com.app.youqu.bean.UpdateMsgReadStatusBean;
import com.app.youqu.contract.DealMessageContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class DealMessageModel implements DealMessageContract.Model {
    @Override
    public Flowable<DealMsgListBean> getDealMsgList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getDealMsgList(params);
    }

    @Override
    public Flowable<UpdateMsgReadStatusBean> updateMsgReadStatus(HashMap<String, Object> params) {
        // No local copy of the list exists, so after a status change the caller has to fetch
        // getDealMsgList again to see it.
        return RetrofitClient.getInstance().getApi().updateMsgReadStatus(params);
    }
}
