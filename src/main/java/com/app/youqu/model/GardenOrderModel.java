/*
 * Reads the order list through getOrdersList and the goods dictionary through
 * getGoodsDictionaryList. These are two separate stateless calls.
 */
package com.app.youqu.model;

import com.app.youqu.bean.GoodsDictionaryListBean;
import com.app.youqu.bean.OrdersListBean;
import com.app.youqu.contract.GardenOrderContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class GardenOrderModel implements GardenOrderContract.Model {
    @Override
    public Flowable<OrdersListBean> getOrderList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getOrdersList(params);
    }

    @Override
    public Flowable<GoodsDictionaryListBean> getDictionaryList(HashMap<String, Object> params) {
        // The dictionary is requested with its own map, so it can be fetched before or alongside
        // the order list.
        return RetrofitClient.getInstance().getApi().getGoodsDictionaryList(params);
    }

}
