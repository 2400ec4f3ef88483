/*
 * Groups the collection requests for CollectionContract. There are two list reads, one for general
 * collections and one for garten collections, plus removal and saving calls. Each method fetches
 * the RetrofitClient singleton's API and returns its Flowable with the caller's map untouched, so
 * all request shaping happens in the caller.
 */
package com.app.youqu.model;

import com.app.youqu.bean.ClearGartenCollectionBean;
import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.bean.SaveMyCollectionBean;
import com.app.youqu.contract.CollectionContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class CollectionModel implements CollectionContract.Model {

    @Override
    public Flowable<MyCollectionBean> getMyCollectionList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getMyCollectionList(params);
    }

    @Override
    public Flowable<MyCollectionBean> getMyGartenCollectionList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getMyGartenCollectionList(params);
    }

    @Override
    public Flowable<SaveMyCollectionBean> deleteMyCollection(HashMap<String, Object> params) {
        // Despite the delete name, this goes to cancelMyCollection, the same endpoint
        // CourseDetailsModel.cancelMyCollection uses. Both therefore share one parameter contract.
        return RetrofitClient.getInstance().getApi().cancelMyCollection(params);
    }

    @Override
    public Flowable<ClearGartenCollectionBean> deleteGardenCollection(HashMap<String, Object> params) {
        // Goes to clearGartenCollectionList, the call GartenCollectionModel exposes under that
        // name. The result is typed ClearGartenCollectionBean, not the SaveMyCollectionBean that
        // the other removal returns.
        return RetrofitClient.getInstance().getApi().clearGartenCollectionList(params);
    }

    @Override
    public Flowable<SaveMyCollectionBean> saveMyGartenCollection(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().saveMyGartenCollection(params);
    }
}
