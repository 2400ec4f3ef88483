/*
 * Groups the Model, View and Presenter roles for reading a collection list and saving a collection
 * entry. Each Model call takes an untyped parameter map and returns a Flowable.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.bean.SaveMyCollectionBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface MyCollectionContract {

    interface Model {
        Flowable<MyCollectionBean> getMyCollectionList(HashMap<String, Object> params);
        Flowable<SaveMyCollectionBean> saveMyGartenCollection(HashMap<String, Object> params);
    }

    interface View extends BaseView {
        void onCollectionListSuccess(MyCollectionBean collectionBean);
        /**
         * This callback has no Success suffix, unlike onCollectionListSuccess, but it takes the
         * same SaveMyCollectionBean that saveMyGartenCollection produces.
         */
        void onSaveMyGartenCollection(SaveMyCollectionBean mBean);
    }

    interface Presenter {
        void getMyCollectionList(HashMap<String, Object> params);
        void saveMyGartenCollection(HashMap<String, Object> params);
    }
}
