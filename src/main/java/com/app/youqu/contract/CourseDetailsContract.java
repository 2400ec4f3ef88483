/*
 * Describes the course detail screen: loading details, saving and cancelling a favourite, and
 * adding to the shopping cart. Each Model method returns a Flowable of a result bean, the View
 * receives each bean in its own success callback, and the Presenter methods return nothing.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.AddshopcarBean;
import com.app.youqu.bean.CourseDetailsBean;
import com.app.youqu.bean.SaveMyCollectionBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface CourseDetailsContract {

    /**
     * Saving and cancelling both deliver SaveMyCollectionBean, so the only thing that tells the
     * two outcomes apart is whether onSaveCollectionSuccess or onCancelCollectionSuccess fires.
     */
    interface View extends BaseView{

        /**
         * 点击收藏
         */
        void onSaveCollectionSuccess(SaveMyCollectionBean data);

        /**
         * 取消收藏
         */
        void onCancelCollectionSuccess(SaveMyCollectionBean data);

        /**
         * 方案详情
         */
        void onCourseDetailsSuccess(CourseDetailsBean data);

        /**
         * 加入购物车
         */
        void onAddGardenListSuccess(AddshopcarBean data);

    }

    interface Model{

        /**
         * 点击收藏
         */
        Flowable<SaveMyCollectionBean> saveMyCollection(HashMap<String, Object> map);

        /**
         * 取消收藏
         */
        Flowable<SaveMyCollectionBean> cancelMyCollection(HashMap<String, Object> map);

        /**
         * 获取商品详情
         */
        Flowable<CourseDetailsBean> getCourseDetails(HashMap<String, Object> map);

        /**
         * 加入购物车
         */
        Flowable<AddshopcarBean> addGardenList(HashMap<String, Object> map);

    }

    /**
     * The Presenter's names differ from the Model's: saveCollection pairs with saveMyCollection,
     * and cancekCollection pairs with cancelMyCollection. Implementers must match these methods by
     * purpose, not by name.
     */
    interface Presenter{

        /**
         * 点击收藏
         */
        void saveCollection(HashMap<String, Object> map);

        /**
         * 取消收藏
         */
        void cancekCollection(HashMap<String, Object> map);

        /**
         * 获取商品详情
         */
        void getCourseDetails(HashMap<String, Object> map);

        /**
         * 加入购物车
         */
        void addGardenList(HashMap<String, Object> map);

    }
}
