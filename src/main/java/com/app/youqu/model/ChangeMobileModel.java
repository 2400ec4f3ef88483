/*
 * checkPsd sends the caller's map to checkUpdatePhone, not to a separate password endpoint. It
 * returns that call's CheckPasswordBean Flowable without reading or adding parameters.
 */
package com.app.youqu.model;

import com.app.youqu.bean.CheckPasswordBean;
import com.app.youqu.contract.ChangeMobileContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class ChangeMobileModel implements ChangeMobileContract.Model {
    @Override
    public Flowable<CheckPasswordBean> checkPsd(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().checkUpdatePhone(params);
    }
}
