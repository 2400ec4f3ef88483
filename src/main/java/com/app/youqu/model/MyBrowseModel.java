/*
 * Forwards a parameter map to the remote API's browse-record fetch and delete calls and returns
 * each Flowable unchanged. Nothing here subscribes, so the caller chooses when to subscribe and on
 * which scheduler.
 */
package com.app.youqu.model;

import com.app.youqu.bean.DeleteBrowseRecordBean;
import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.contract.MyBrowseContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class MyBrowseModel implements MyBrowseContract.Model {
    @Override
    public Flowable<MyCollectionBean> getMyBrowseList(HashMap<String, Object> params) {
        // The browse list is parsed into MyCollectionBean, the same type MyCollectionModel uses
        // for its collection list.
        return RetrofitClient.getInstance().getApi().getMyBrowseRecord(params);
    }

    @Override
    public Flowable<DeleteBrowseRecordBean> deleteMyBrowse(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().deleteMyBrowseRecord(params);
    }
}
