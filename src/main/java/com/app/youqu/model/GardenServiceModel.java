/*
 * Exposes only the unread-message count, passing the caller's map to getUnReadMsgCount as the
 * other unread-count models do.
 */
package com.app.youqu.model;

import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.contract.GardenServiceContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class GardenServiceModel implements GardenServiceContract.Model {
    @Override
    public Flowable<UnReadMsgCountBean> getUnReadMsgCount(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getUnReadMsgCount(params);
    }
}
