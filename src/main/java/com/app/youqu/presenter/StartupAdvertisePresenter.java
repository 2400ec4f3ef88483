/*
 * Launch-advertisement presenter with one request. startupAdvertise() asks StartupAdvertiseModel
 * for the ad data, composes RxScheduler.Flo_io_main() and ties the subscription to the view
 * through bindAutoDispose(). It then passes the bean to startupAdvertiseSuccess or the Throwable
 * to onError.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.StartupAdvertiseBean;
import com.app.youqu.contract.StartupAdvertiseContract;
import com.app.youqu.model.StartupAdvertiseModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * App启动页广告
 */
public class StartupAdvertisePresenter extends BasePresenter<StartupAdvertiseContract.View> implements StartupAdvertiseContract.Presenter {

    private StartupAdvertiseModel model = new StartupAdvertiseModel();

    /*
     *App启动页广告
     */
    @Override
    public void startupAdvertise() {
        // Without an attached view the method returns quietly, and the caller gets no callback at
        // all, not even onError.
        if (!isViewAttached()) {
            return;
        }

        model.startupAdvertise()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<StartupAdvertiseBean>() {
                    @Override
                    public void accept(StartupAdvertiseBean startupAdvertiseBean) throws Exception {
                        mView.startupAdvertiseSuccess(startupAdvertiseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }
}
