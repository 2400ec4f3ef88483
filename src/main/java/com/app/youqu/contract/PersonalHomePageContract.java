/*
 * Declares the roles for a personal home page of circle dynamics: fetching the list, deleting one
 * entry and saving a like. Each of the three operations appears once in Model and once in
 * Presenter. The View has one callback for each, paired by result type.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.CircleDynamicLikeBean;
import com.app.youqu.bean.CircleDynamicListBean;
import com.app.youqu.bean.DeleteCircleDynamicBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface PersonalHomePageContract {

    interface Model {
        /**
         * The same list, delete and like signatures appear in TopicDetailsContract and
         * UnpublishedContract, so a change to these bean types reaches all three contracts.
         */
        Flowable<CircleDynamicListBean> getCircleDynamicList(HashMap<String,Object> params);
        Flowable<DeleteCircleDynamicBean> deleteCircleDynamic(HashMap<String,Object> params);
        Flowable<CircleDynamicLikeBean> saveCircleDynamicLike(HashMap<String,Object> params);
    }

    interface View extends BaseView {
         void getCircleDynamicListSuccess(CircleDynamicListBean mDynamicBean);
         void  deleteCircleDynamicSuccess(DeleteCircleDynamicBean mDeleteCircleBean);
         void saveCircleDynamicLikeSuccess(CircleDynamicLikeBean mLikebean);
    }

    interface Presenter {
        void getCircleDynamicList(HashMap<String,Object> params);
        void deleteCircleDynamic(HashMap<String,Object> params);
        void saveCircleDynamicLike(HashMap<String,Object> params);
    }
}
