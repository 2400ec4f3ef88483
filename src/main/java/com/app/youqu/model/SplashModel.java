/*
 * Makes the two parameterless startup calls, appStartUp, whose reply is a ReqTokenBean, and
 * getQiniuyunURL, whose reply is a QiniuyunUrlBean, and returns both Flowables unchanged.
 */
package com.app.youqu.model;

import com.app.youqu.bean.QiniuyunUrlBean;
import com.app.youqu.bean.ReqTokenBean;
import com.app.youqu.contract.SplashContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

public class SplashModel implements SplashContract.Model {
    @Override
    public Flowable<ReqTokenBean> getReqToken() {
        return RetrofitClient.getInstance().getApi().appStartUp();
    }

    @Override
    public Flowable<QiniuyunUrlBean> getQiniuyunURL() {
        return RetrofitClient.getInstance().getApi().getQiniuyunURL();
    }
}
