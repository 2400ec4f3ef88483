/*
 * Loads the order history list and a goods dictionary list. Each passes from a void Presenter
 * method through a Model Flowable to a View callback.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.GoodsDictionaryListBean;
import com.app.youqu.bean.OrdersListBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface GardenOrderContract {

    /**
     * onDictionaryList lacks the Success suffix that onOrderListSuccess has.
     */
    interface View extends BaseView {

        /**
         * 获取订单历史列表
         */
        void onOrderListSuccess(OrdersListBean data);

        /**
         * 网站词典列表
         */
        void onDictionaryList(GoodsDictionaryListBean data);
    }

    /**
     * Both Model calls take a map, including the dictionary lookup, unlike the no-argument
     * dictionary calls in the collection contracts.
     */
    interface Model {

        /**
         * 获取订单历史列表
         */
        Flowable<OrdersListBean> getOrderList(HashMap<String, Object> map);

        /**
         * 网站词典列表
         */
        Flowable<GoodsDictionaryListBean> getDictionaryList(HashMap<String, Object> map);
    }

    interface Presenter {

        /**
         * 获取订单历史列表
         */
        void getOrderList(HashMap<String, Object> map);

        /**
         * 网站词典列表
         */
        void getDictionaryList(HashMap<String, Object> map);
    }
}
