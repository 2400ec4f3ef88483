/*
 * Groups the Model, View and Presenter roles for listing browse records and deleting them, with
 * one View callback for each Model result type.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.DeleteBrowseRecordBean;
import com.app.youqu.bean.MyCollectionBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface MyBrowseContract {
    interface Model {
        /**
         * The browse list reuses MyCollectionBean, which is also the collection list type in
         * MyCollectionContract, so a change to that bean affects both screens.
         */
        Flowable<MyCollectionBean> getMyBrowseList(HashMap<String, Object> params);
        Flowable<DeleteBrowseRecordBean> deleteMyBrowse(HashMap<String, Object> params);
    }

    interface View extends BaseView {
        void onGetMyBrowseListSuccess(MyCollectionBean mBean);
        void onDeleteMyBrowseSuccess(DeleteBrowseRecordBean mBean);
    }

    interface Presenter {
        void getMyBrowseList(HashMap<String, Object> params);
        void deleteMyBrowse(HashMap<String, Object> params);
    }
}
