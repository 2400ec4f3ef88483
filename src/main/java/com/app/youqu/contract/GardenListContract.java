/*
 * Drives the shopping cart list: loading it, submitting an order and deleting selected entries.
 * The Presenter is declared first here but plays the same role as elsewhere. Each of its void
 * methods pairs with a Model method that returns a Flowable and a View callback for that
 * Flowable's bean.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.AddshopcarBean;
import com.app.youqu.bean.ShopCarListBean;
import com.app.youqu.bean.SubmitOrdersBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface GardenListContract {

    interface Presenter{

        /**
         * 获取购物车列表
         */
        void getShopCarList(HashMap<String, Object> map);

        /**
         * 提交订单
         */
        void submitOrders(HashMap<String, Object> map);
        /**
         * 删除已选清单
         */
        void deleteShopCar(HashMap<String, Object> map);
    }
    /**
     * onSubmitOrders lacks the Success suffix that the other two callbacks carry.
     */
    interface View extends BaseView{

        /**
         * 购物车列表
         */
        void onShopCarListSuccess(ShopCarListBean data);

        /**
         * 提交订单
         */
        void onSubmitOrders(SubmitOrdersBean data);

        /**
         * 删除已选清单
         */
        void onDeleteShopCarSuccess(AddshopcarBean data);
    }

    /**
     * deleteShopCar emits AddshopcarBean, the same type the addGardenList calls in the detail
     * contracts return, so add and delete results share one bean type.
     */
    interface Model{

        /**
         * 获取购物车列表
         */
        Flowable<ShopCarListBean> getShopCarList(HashMap<String, Object> map);

        /**
         * 提交订单
         */
        Flowable<SubmitOrdersBean> submitOrders(HashMap<String, Object> map);

        /**
         * 删除已选清单
         */
        Flowable<AddshopcarBean> deleteShopCar(HashMap<String, Object> map);

    }
}
