/*
 * Forwards parameter maps to the remote API to search for a group and to submit a pass code,
 * returning each Flowable unchanged.
 */
package com.app.youqu.model;

import com.app.youqu.bean.PassCodeBean;
import com.app.youqu.bean.RegisterJoinGroupBean;
import com.app.youqu.contract.RegisterJoinGroupContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class RegisterJoinGroupModel implements RegisterJoinGroupContract.Model {

    /**
     * searchGroup is backed by the searchKindergartens request.
     */
    @Override
    public Flowable<RegisterJoinGroupBean> searchGroup(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().searchKindergartens(params);
    }

    @Override
    public Flowable<PassCodeBean> submitPassCode(HashMap<String, Object> params) {
        // The pass code is sent through submitGroupAuthentication, and the reply is parsed as
        // PassCodeBean.
        return RetrofitClient.getInstance().getApi().submitGroupAuthentication(params);
    }
}
