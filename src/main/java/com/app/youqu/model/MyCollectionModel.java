/*
 * Forwards parameter maps to two remote API calls, one listing collection entries and one saving a
 * collection, and hands back each call's Flowable untouched.
 */
package com.app.youqu.model;

import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.bean.SaveMyCollectionBean;
import com.app.youqu.contract.MyCollectionContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class MyCollectionModel implements MyCollectionContract.Model {
    @Override
    public Flowable<MyCollectionBean> getMyCollectionList(HashMap<String, Object> params) {
        // This list shares MyCollectionBean with MyBrowseModel's browse list, so a change to that
        // bean affects both models.
        return RetrofitClient.getInstance().getApi().getMyCollectionList(params);
    }

    @Override
    public Flowable<SaveMyCollectionBean> saveMyGartenCollection(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().saveMyGartenCollection(params);
    }
}
