/*
 * modifyPsd sends the caller's map to the API's updatePsd and returns the ModifyPasswordBean
 * Flowable, adding no fields of its own.
 */
package com.app.youqu.model;

import com.app.youqu.bean.ModifyPasswordBean;
import com.app.youqu.contract.ModifyPasswordContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class ModifyPasswordModel implements ModifyPasswordContract.Model {
    @Override
    public Flowable<ModifyPasswordBean> modifyPsd(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().updatePsd(params);
    }
}
