/*
 * updateVersition forwards the caller's map to the API's identically spelled updateVersition call
 * and returns the VersionInfoBean Flowable.
 */
package com.app.youqu.model;

import com.app.youqu.bean.VersionInfoBean;
import com.app.youqu.contract.MainContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class MainModel implements MainContract.Model {

    @Override
    public Flowable<VersionInfoBean> updateVersition(HashMap<String,Object> params) {
        return RetrofitClient.getInstance().getApi().updateVersition(params);
    }

}
