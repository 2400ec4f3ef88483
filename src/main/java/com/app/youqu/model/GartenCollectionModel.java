/*
 * Lists garten collections, loads the filter dictionary and clears entries. Each is a stateless
 * forward to the RetrofitClient API.
 */
package com.app.youqu.model;

import com.app.youqu.bean.ClearGartenCollectionBean;
import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.bean.MyCollectionListDicBean;
import com.app.youqu.contract.GartenCollectionContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class GartenCollectionModel implements GartenCollectionContract.Model {
    @Override
    public Flowable<MyCollectionBean> getMyGartenCollectionList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getMyGartenCollectionList(params);
    }

    @Override
    public Flowable<MyCollectionListDicBean> getMyCollectionListDic() {
        // The dictionary call takes no arguments, so it returns the same result whatever filter
        // the list request carries.
        return RetrofitClient.getInstance().getApi().getMyCollectionListDic();
    }

    @Override
    public Flowable<ClearGartenCollectionBean> clearGartenCollectionList(HashMap<String, Object> params) {
        // The same clearing endpoint that CollectionModel.deleteGardenCollection reaches.
        return RetrofitClient.getInstance().getApi().clearGartenCollectionList(params);
    }
}
