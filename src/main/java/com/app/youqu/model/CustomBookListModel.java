/*
 * saveBookOrder forwards the caller's map to the API's saveBookOrder. It returns the
 * CustomBookListBean Flowable without adding or checking any parameters.
 */
package com.app.youqu.model;

import com.app.youqu.bean.CustomBookListBean;
import com.app.youqu.contract.CustomBookListContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class CustomBookListModel implements CustomBookListContract.Model {
    @Override
    public Flowable<CustomBookListBean> saveBookOrder(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().saveBookOrder(params);
    }
}
