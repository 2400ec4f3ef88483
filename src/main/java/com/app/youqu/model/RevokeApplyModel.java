/*
 * Revokes an application through the remote updateAuthStatus call, and the reply is parsed as
 * LoginOutBean, the same type SetUpModel's loginOut returns.
 */
package com.app.youqu.model;

import com.app.youqu.bean.LoginOutBean;
import com.app.youqu.contract.RevokeApplyContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class RevokeApplyModel implements RevokeApplyContract.Model {
    @Override
    public Flowable<LoginOutBean> revokeApply(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().updateAuthStatus(params);
    }
}
