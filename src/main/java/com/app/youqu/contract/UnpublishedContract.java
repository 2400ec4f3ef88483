/*
 * Declares the roles for listing circle dynamics and deleting one. Both operations reuse the list
 * and delete result types of PersonalHomePageContract.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.CircleDynamicListBean;
import com.app.youqu.bean.DeleteCircleDynamicBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface UnpublishedContract {

    interface Model {
        /**
         * These two Model signatures match PersonalHomePageContract's list and delete calls
         * exactly; only the like call is absent here.
         */
        Flowable<CircleDynamicListBean> getCircleDynamicList(HashMap<String,Object> params);
        Flowable<DeleteCircleDynamicBean> deleteCircleDynamic(HashMap<String,Object> params);
    }

    interface View extends BaseView {
        void getCircleDynamicListSuccess(CircleDynamicListBean mDynamicBean);
        void deleteCircleDynamicSuccess(DeleteCircleDynamicBean mDeleteBean);
    }

    interface Presenter {
        void getCircleDynamicList(HashMap<String,Object> params);
        void deleteCircleDynamic(HashMap<String,Object> params);
    }
}
