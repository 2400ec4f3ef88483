/*
 * Loads member center data and upgrades the user group, each through a void Presenter method, a
 * Model Flowable and a View callback. The nested interfaces are marked public, which changes
 * nothing, because members of an interface are implicitly public.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.MemberCenterBean;
import com.app.youqu.bean.UpdateUserGroupBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface ManagerTypeContract {

    /**
     * The upgrade callback is named uodateUserGroupSuccess while the Presenter and Model use
     * updateUserGroup, so trace it by its bean type, UpdateUserGroupBean.
     */
    public interface View extends BaseView {

        /**
         * 获取策划师
         */
        void getMemberCenterSuccess(MemberCenterBean memberCenterBean);

        /**
         * 升级策划师
         */
        void uodateUserGroupSuccess(UpdateUserGroupBean updateUserGroupBean);
    }

    public interface Model {
        /**
         * 获取策划师
         */
        Flowable<MemberCenterBean> getMemberCenter(HashMap<String, Object> map);

        /**
         * 升级策划师
         */
        Flowable<UpdateUserGroupBean> updateUserGroup(HashMap<String, Object> map);
    }

    public interface Presenter {
        /**
         * 获取策划师
         */
        void getMemberCenter(HashMap<String, Object> map);

        /**
         * 升级策划师
         */
        void updateUserGroup(HashMap<String, Object> map);

    }
}
