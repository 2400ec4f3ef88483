/*
 * Fetches one environment-creation record by forwarding the caller's map to
 * getEnvironmentCreationDetail. Choosing which record is loaded is left entirely to those
 * parameters.
 */
package com.app.youqu.model;

import com.app.youqu.bean.EnvironmentcreationDetailsBean;
import com.app.youqu.contract.EnvironmentCaseDetailsContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * Describe ：环境案例详情
 */

public class EnvironmentCaseDetailsModel implements EnvironmentCaseDetailsContract.Model {
    @Override
    public Flowable<EnvironmentcreationDetailsBean> getEnvironmentCreationDetail(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getEnvironmentCreationDetail(params);
    }
}
