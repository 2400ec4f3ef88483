/*
 * Loads my collection list together with a category dictionary. Each goes from a Presenter call
 * through a Model Flowable to a View callback that takes the matching bean.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.bean.MyCollectionListDicBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface GardenCollectionContract {

    interface View extends BaseView{

        /**
         * 返回我的收藏
         */
        void onMyCollectionListSuccess(MyCollectionBean data);

        /**
         * 分类词典
         */
        void onScreebDataSuccess(MyCollectionListDicBean data);

    }

    /**
     * getScreenData takes no arguments, unlike getMyCollectionList, so the dictionary request
     * carries no caller-supplied entries.
     */
    interface Model{

        /**
         * 返回我的收藏
         */
        Flowable<MyCollectionBean> getMyCollectionList(HashMap<String, Object> map);

        /**
         * 分类词典
         */
        Flowable<MyCollectionListDicBean> getScreenData();
    }

    /**
     * The View callback for the dictionary is named onScreebDataSuccess, not after getScreenData,
     * so trace it by its bean type, MyCollectionListDicBean.
     */
    interface Presenter{

        /**
         * 返回我的收藏
         */
        void getMyCollectionList(HashMap<String, Object> map);

        /**
         * 分类词典
         */
        void getScreenData();

    }
}
