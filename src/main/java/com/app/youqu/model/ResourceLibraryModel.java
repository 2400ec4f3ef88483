/*
 * Loads the resource list by forwarding parameters to the remote getAppBannerPic call, so the
 * result arrives as an AppBannerPicBean rather than a list-specific type.
 */
package com.app.youqu.model;

import com.app.youqu.bean.AppBannerPicBean;
import com.app.youqu.contract.ResourceLibraryContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class ResourceLibraryModel implements ResourceLibraryContract.Model {

    @Override
    public Flowable<AppBannerPicBean> getResourceList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getAppBannerPic(params);
    }

}
