/*
 * Declares the roles for fetching a post dictionary and for saving manage-application information,
 * each through a parameter map and a Flowable.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.SaveApplyManageInforBean;
import com.app.youqu.view.activity.PostDataBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface RegisterManagerContract {

    interface Model {

        /**
         * PostDataBean is imported from the view.activity package, not the bean package, and
         * TopicDetailsContract uses it too, as its accusation dictionary type.
         */
        Flowable<PostDataBean> getPostDic(HashMap<String,Object> params);
        Flowable<SaveApplyManageInforBean> saveApplyManageInfor(HashMap<String,Object> params);
    }

    interface View extends BaseView {
        void onPostDicSuccess(PostDataBean mPostBean);
        void onApplyManageInforSuccess(SaveApplyManageInforBean mSaveBean);
    }

    interface Presenter {
        void getPostDic(HashMap<String,Object> params);
        void saveApplyManageInfor(HashMap<String,Object> params);
    }
}
