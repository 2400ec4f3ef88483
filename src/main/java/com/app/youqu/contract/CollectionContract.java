/*
 * Collects the favourites operations for one screen: two list queries, one save and two deletes.
 * Each Presenter method has a same-named Model method that takes the same map and returns a
 * Flowable, and the View has one success callback per operation. Several operations share bean
 * types, so results must be told apart by which callback fires, not by bean type alone.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.ClearGartenCollectionBean;
import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.bean.SaveMyCollectionBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface CollectionContract {

    /**
     * onMyGartenCollectionListSuccess and onMyCollectionListSuccess both take MyCollectionBean,
     * and onsaveMyGartenCollectionSuccess and onDeleteMyCollectionSuccess both take
     * SaveMyCollectionBean. Only onDeleteGartenCollectionSuccess has a type of its own,
     * ClearGartenCollectionBean.
     */
    interface View extends BaseView {

        /**
         * 返回我的园林收藏列表
         */
        void onMyGartenCollectionListSuccess(MyCollectionBean data);

        /**
         * 校园收藏
         */
        void onsaveMyGartenCollectionSuccess(SaveMyCollectionBean data);

        /**
         * 返回我的收藏列表
         */
        void onMyCollectionListSuccess(MyCollectionBean data);

      /**
         * 删除园林收藏
         *
         */
        void onDeleteGartenCollectionSuccess(ClearGartenCollectionBean data);

        /**
         * 删除校园收藏
         */
        void onDeleteMyCollectionSuccess(SaveMyCollectionBean data);

    }

    /**
     * deleteGardenCollection is spelled Garden while the other methods use Garten. The Presenter
     * uses the same spelling, so a rename has to change both interfaces and their implementers
     * together.
     */
    interface Model {

        /**
         * 获取我的园林收藏列表
         */
        Flowable<MyCollectionBean> getMyGartenCollectionList(HashMap<String, Object> map);

        /**
         * 校园收藏
         */
        Flowable<SaveMyCollectionBean> saveMyGartenCollection(HashMap<String, Object> map);

        /**
         * 获取我的收藏
         */
        Flowable<MyCollectionBean> getMyCollectionList(HashMap<String, Object> map);

        /**
         * 删除园林收藏
         */
        Flowable<ClearGartenCollectionBean> deleteGardenCollection(HashMap<String, Object> map);

        /**
         * 删除校园集合
         *
         */
        Flowable<SaveMyCollectionBean> deleteMyCollection(HashMap<String, Object> map);
    }

    interface Presenter {

        /**
         * 获取我的园林收藏列表
         */
        void getMyGartenCollectionList(HashMap<String, Object> map);

        /**
         * 校园收藏
         */
        void saveMyGartenCollection(HashMap<String, Object> map);

        /**
         * 获取我的收藏
         */
        void getMyCollectionList(HashMap<String, Object> map);

        /**
         * 删除园林收藏
         */
        void deleteGardenCollection(HashMap<String, Object> map);

        /**
         * 删除校园集合
         */
        void deleteMyCollection(HashMap<String, Object> map);

    }
}
