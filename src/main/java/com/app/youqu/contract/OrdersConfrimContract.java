/*
 * Declares the roles for loading an order's confirmation detail and for confirming the order. Each
 * Model call returns a Flowable, and its value type matches exactly one View callback.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.ConfirmOrderBean;
import com.app.youqu.bean.OrderDetailBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface OrdersConfrimContract {

    interface Model {
        Flowable<OrderDetailBean> getOrderConfirmDetail(HashMap<String, Object> params);

        /**
         * cofirmOrder is spelled the same way in Model and Presenter, so a rename must change both
         * and every implementing class.
         */
        Flowable<ConfirmOrderBean> cofirmOrder(HashMap<String, Object> params);
    }

    interface View extends BaseView {
        void onOrderConfirmDetailSuccess(OrderDetailBean mBean);

        void onConfirmOrderSuccess(ConfirmOrderBean mbean);
    }

    interface Presenter {
        void getOrderConfirmDetail(HashMap<String, Object> params);

        void cofirmOrder(HashMap<String, Object> params);
    }
}
