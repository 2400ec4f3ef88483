/*
 * Loads a resource list for the attached view: the caller's map goes to a ResourceLibraryModel,
 * and the result arrives as an AppBannerPicBean passed to getResourceListSuccess. The loading
 * indicator is shown before the request and hidden on both outcomes, each time before the view
 * callback runs.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.AppBannerPicBean;
import com.app.youqu.contract.ResourceLibraryContract;
import com.app.youqu.model.ResourceLibraryModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ResourceLibraryPresenter extends BasePresenter<ResourceLibraryContract.View> implements ResourceLibraryContract.Presenter{
    private ResourceLibraryModel model=new ResourceLibraryModel();

    @Override
    public void getResourceList(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        // Shown only after the attachment check, so the indicator appears only when a request is
        // actually sent.
        mView.showLoading();
        model.getResourceList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<AppBannerPicBean>() {
                    @Override
                    public void accept(AppBannerPicBean appBannerPicBean) throws Exception {
                        mView.hideLoading();
                        mView.getResourceListSuccess(appBannerPicBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        mView.onError(throwable);
                    }
                });
    }
}
