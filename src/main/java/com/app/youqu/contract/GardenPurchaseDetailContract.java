/*
 * Backs the purchase item detail screen: loading the item's details, saving it as a favourite and
 * adding it to the shopping cart. Each Presenter method has a same-named Model method that returns
 * a Flowable, and the View has one success callback per result bean.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.AddshopcarBean;
import com.app.youqu.bean.PurchaseDetailsBean;
import com.app.youqu.bean.SaveMyCollectionBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface GardenPurchaseDetailContract {

    interface View extends BaseView{

    /**
     * 点击收藏
     */
    void onSaveMyCollectionSuccess(SaveMyCollectionBean data);

    /**
     * 获取物品详情
     */
    void onPurchaseDetailsSuccess(PurchaseDetailsBean data);

    /**
     * 添加至购物车
     */
    void onAddGardenListSuccess(AddshopcarBean data);

}

    /**
     * Unlike CourseDetailsContract, there is no cancel-favourite call here; saveMyCollection is
     * the only collection operation.
     */
    interface Model{

        /**
         * 点击收藏
         */
        Flowable<SaveMyCollectionBean> saveMyCollection(HashMap<String, Object> map);

        /**
         * 获取物品详情
         */
        Flowable<PurchaseDetailsBean> getPurchaseDetails(HashMap<String, Object> map);

        /**
         * 添加至购物车
         */
        Flowable<AddshopcarBean> addGardenList(HashMap<String, Object> map);
}

    interface Presenter{

        /**
         * 点击收藏
         */
        void saveMyCollection(HashMap<String, Object> map);

        /**
         * 获取物品详情
         */
        void getPurchaseDetails(HashMap<String, Object> map);

        /**
         * 添加至购物车
         */
        void addGardenList(HashMap<String, Object> map);

    }
}
