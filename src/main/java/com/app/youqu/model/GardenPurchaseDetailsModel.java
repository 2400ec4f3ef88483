/*
 * Backs the purchase detail screen by loading details, adding to the shop car and saving a
 * collection. Each call is forwarded unchanged to RetrofitClient's API.
 */
package com.app.youqu.model;

import com.app.youqu.bean.AddshopcarBean;
import com.app.youqu.bean.PurchaseDetailsBean;
import com.app.youqu.bean.SaveMyCollectionBean;
import com.app.youqu.contract.GardenPurchaseDetailContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class GardenPurchaseDetailsModel implements GardenPurchaseDetailContract.Model {
    @Override
    public Flowable<PurchaseDetailsBean> getPurchaseDetails(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getPurchaseDetails(params);
    }

    @Override
    public Flowable<AddshopcarBean> addGardenList(HashMap<String, Object> params) {
        // Uses addShopCar, the same endpoint as CourseDetailsModel.addGardenList, so both screens
        // share one request format.
        return RetrofitClient.getInstance().getApi().addShopCar(params);
    }

    @Override
    public Flowable<SaveMyCollectionBean> saveMyCollection(HashMap<String, Object> params) {
        // Shares saveMyCollection with CourseDetailsModel. This class offers no cancel
        // counterpart.
        return RetrofitClient.getInstance().getApi().saveMyCollection(params);
    }
}
