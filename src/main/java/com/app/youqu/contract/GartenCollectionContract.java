/*
 * Manages the Garten collection list: loading it, loading a dictionary for filtering it, and
 * clearing it. Each operation runs from a void Presenter method to a Model method that returns a
 * Flowable, then to a View callback that takes the same bean type.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.ClearGartenCollectionBean;
import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.bean.MyCollectionListDicBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface GartenCollectionContract {

    /**
     * onMyCollectionDic and onClearGartenCollection lack the Success suffix the list callback has.
     * ClearGartenCollectionBean is also the delete result type in CollectionContract.
     */
    interface View extends BaseView {

        /**
         * 返回我的园林收藏列表
         */
        void onMyGartenCollectionListSuccess(MyCollectionBean data);

        /**
         * 返回筛选词典数据
         */
        void onMyCollectionDic(MyCollectionListDicBean data);

        /**
         * 清空收藏
         */

        void onClearGartenCollection(ClearGartenCollectionBean data);

    }

    /**
     * getMyCollectionListDic takes no map, so the dictionary request has no caller-supplied
     * entries, while list loading and clearing do.
     */
    interface Model {

        /**
         * 返回我的园林收藏列表
         */
        Flowable<MyCollectionBean> getMyGartenCollectionList(HashMap<String, Object> map);

        /**
         * 返回筛选词典数据
         */
        Flowable<MyCollectionListDicBean> getMyCollectionListDic();

        /**
         * 清空收藏
         */
        Flowable<ClearGartenCollectionBean> clearGartenCollectionList(HashMap<String, Object> map);
    }

    interface Presenter {
        /**
         * 返回我的园林收藏列表
         */
        void getMyGartenCollectionList(HashMap<String, Object> map);

        /**
         * 返回筛选词典数据
         */
        void getMyCollectionListDic();

        /**
         * 清空收藏
         */
        void clearGartenCollectionList(HashMap<String, Object> map);
    }
}
