/*
 * Loads course details and acts on them by passing each map straight to RetrofitClient's API. The
 * actions are saving or cancelling a collection and adding to the shop car. No state is held, so
 * the calls can run in any order.
 */
package com.app.youqu.model;

import com.app.youqu.bean.AddshopcarBean;
import com.app.youqu.bean.CourseDetailsBean;
import com.app.youqu.bean.SaveMyCollectionBean;
import com.app.youqu.contract.CourseDetailsContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class CourseDetailsModel implements CourseDetailsContract.Model {
    @Override
    public Flowable<CourseDetailsBean> getCourseDetails(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getCourseDetails(params);
    }

    @Override
    public Flowable<SaveMyCollectionBean> saveMyCollection(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().saveMyCollection(params);
    }

    @Override
    public Flowable<SaveMyCollectionBean> cancelMyCollection(HashMap<String, Object> params) {
        // Uses the same cancelMyCollection endpoint as CollectionModel.deleteMyCollection. Save
        // and cancel both come back as SaveMyCollectionBean.
        return RetrofitClient.getInstance().getApi().cancelMyCollection(params);
    }

    @Override
    public Flowable<AddshopcarBean> addGardenList(HashMap<String, Object> params) {
        // addGardenList is routed to addShopCar, the call GardenPurchaseDetailsModel.addGardenList
        // also makes.
        return RetrofitClient.getInstance().getApi().addShopCar(params);
    }
}
