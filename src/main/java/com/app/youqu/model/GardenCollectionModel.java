/*
 * Feeds the garden collection screen with filter data and the collection list.
 */
package com.app.youqu.model;

import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.bean.MyCollectionListDicBean;
import com.app.youqu.contract.GardenCollectionContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class GardenCollectionModel implements GardenCollectionContract.Model {
    @Override
    public Flowable<MyCollectionListDicBean> getScreenData() {
        // getScreenData takes no parameters, because getMyCollectionListDic is called with none.
        // It is the same dictionary call GartenCollectionModel makes.
        return RetrofitClient.getInstance().getApi().getMyCollectionListDic();
    }

    @Override
    public Flowable<MyCollectionBean> getMyCollectionList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getMyCollectionList(params);
    }
}
