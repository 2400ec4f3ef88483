package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.EnvironmentcreationBean;
import com.app.youqu.bean.HomePagesBannerBean;
import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.contract.EnvironmentcreationContract;
import com.app.youqu.model.EnvironmentcreationModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * Presenter for the environment creation list, its banner and the unread message count. All three
 * requests report failures through the same onError, so the view cannot tell from the callback
 * alone which one failed.
 */
public class EnvironmentcreationPresenter extends BasePresenter<EnvironmentcreationContract.View> implements EnvironmentcreationContract.Presenter {
    private EnvironmentcreationModel model;
    public EnvironmentcreationPresenter(){
        model=new EnvironmentcreationModel();
    }

    /**
     * List and banner each show and hide the shared loading indicator on their own. When both run
     * at once, whichever finishes first hides it while the other is still pending.
     */
    @Override
    public void getEnvironmentCreationList(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getEnvironmentCreationList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<EnvironmentcreationBean>() {
                    @Override
                    public void accept(EnvironmentcreationBean bean) throws Exception {
                        mView.hideLoading();
                        mView.onEnvironmentCreationSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        mView.onError(throwable);
                    }
                });
    }

    @Override
    public void getHomePageBanner(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getHomePageBanner(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<HomePagesBannerBean>() {
                    @Override
                    public void accept(HomePagesBannerBean bean) throws Exception {
                        mView.hideLoading();
                        mView.onBannerSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * The unread count is fetched without touching the loading indicator, so neither of its
     * callbacks hides it.
     */
    @Override
    public void getUnReadMsgCount(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        // The attach check happens only once, when the request starts. The callbacks use mView
        // later without checking again.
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
