/*
 * Declares the roles for loading a resource list. The result is typed as AppBannerPicBean rather
 * than a list-specific type, and the View receives it in getResourceListSuccess.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.AppBannerPicBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface ResourceLibraryContract {

    interface Model {
        Flowable<AppBannerPicBean>  getResourceList(HashMap<String,Object> params);
    }

    interface View extends BaseView {
        void getResourceListSuccess(AppBannerPicBean mBannerBean);
    }

    interface Presenter {
        void getResourceList(HashMap<String,Object> params);
    }
}
