/*
 * Forwards parameter maps to the remote API to load an order's details and to confirm the order,
 * passing back each call's Flowable unchanged.
 */
package com.app.youqu.model;

import com.app.youqu.bean.ConfirmOrderBean;
import com.app.youqu.bean.OrderDetailBean;
import com.app.youqu.contract.OrdersConfrimContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class OrdersConfrimModel implements OrdersConfrimContract.Model {

    @Override
    public Flowable<OrderDetailBean> getOrderConfirmDetail(HashMap<String, Object> params) {
        // The confirm detail is loaded by the getOrdersDetail request, and its reply is parsed as
        // an OrderDetailBean.
        return RetrofitClient.getInstance().getApi().getOrdersDetail(params);
    }

    @Override
    public Flowable<ConfirmOrderBean> cofirmOrder(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().confirmOrder(params);
    }
}
