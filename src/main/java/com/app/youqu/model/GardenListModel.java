/*
 * Handles the shop car for the garden list: reading it, submitting orders and deleting entries.
 * Each goes to its API call with the caller's map as given.
 */
package com.app.youqu.model;

import com.app.youqu.bean.AddshopcarBean;
import com.app.youqu.bean.ShopCarListBean;
import com.app.youqu.bean.SubmitOrdersBean;
import com.app.youqu.contract.GardenListContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class GardenListModel implements GardenListContract.Model {

    @Override
    public Flowable<ShopCarListBean> getShopCarList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getShopcarlist(params);
    }

    @Override
    public Flowable<SubmitOrdersBean> submitOrders(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().submitOrders(params);
    }

    @Override
    public Flowable<AddshopcarBean> deleteShopCar(HashMap<String, Object> params) {
        // A delete is answered with AddshopcarBean, the same type addShopCar returns in the detail
        // models.
        return RetrofitClient.getInstance().getApi().deleteShopCar(params);
    }
}
