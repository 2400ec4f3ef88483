package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.AppBannerPicBean;
import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.contract.GardenPurchaseContract;
import com.app.youqu.model.GardenPurchaseModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * Presenter for the purchase home page banner and the unread message count.
 */
public class GardenPurchasePresenter extends BasePresenter<GardenPurchaseContract.View> implements GardenPurchaseContract.Presenter {
    private GardenPurchaseModel model;

    public GardenPurchasePresenter() {
        model = new GardenPurchaseModel();
    }

    @Override
    public void getHomePageBanner(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getHomePageBanner(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<AppBannerPicBean>() {
                    @Override
                    public void accept(AppBannerPicBean bean) throws Exception {
                        mView.hideLoading();
                        mView.onBannerSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A banner failure hides loading first, then goes to onError, which is
                        // shared with the unread count request.
                        mView.hideLoading();
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * The unread count runs without the loading indicator, so fetching it never shows loading on
     * screen.
     */
    @Override
    public void getUnReadMsgCount(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        // The attach check is made only at call time. The callbacks use mView without checking
        // again.
        model.getUnReadMsgCount(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<UnReadMsgCountBean>() {
                    @Override
                    public void accept(UnReadMsgCountBean bean) throws Exception {
                        mView.onGetUnReadMsgCount(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }
}
