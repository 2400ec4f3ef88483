/*
 * Requests the startup advertisement through the remote startupAdvertise call, which takes no
 * parameters, and returns its Flowable unchanged.
 */
package com.app.youqu.model;

import com.app.youqu.bean.StartupAdvertiseBean;
import com.app.youqu.contract.StartupAdvertiseContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

public class StartupAdvertiseModel implements StartupAdvertiseContract.Model {
    @Override
    public Flowable<StartupAdvertiseBean> startupAdvertise() {
        return RetrofitClient.getInstance().getApi().startupAdvertise();
    }
}
