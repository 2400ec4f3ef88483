package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.EnvironmentcreationDetailsBean;
import com.app.youqu.contract.EnvironmentCaseDetailsContract;
import com.app.youqu.model.EnvironmentCaseDetailsModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * Presenter for the case detail screen. It builds its own model and passes every request map to it
 * unchanged.
 */
public class EnvironmentCaseDetailsPresenter extends BasePresenter<EnvironmentCaseDetailsContract.View> implements EnvironmentCaseDetailsContract.Presenter {
    private EnvironmentCaseDetailsModel model;
    public EnvironmentCaseDetailsPresenter(){
        model=new EnvironmentCaseDetailsModel();
    }

    @Override
    public void getEnvironmentCreationDetail(HashMap<String, Object> map) {
        // A detached view gets nothing: no loading indicator, no request and no callback.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getEnvironmentCreationDetail(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<EnvironmentcreationDetailsBean>() {
                    @Override
                    public void accept(EnvironmentcreationDetailsBean bean) throws Exception {
                        // Loading is hidden before the result or error reaches the view, so either
                        // outcome clears the indicator.
                        mView.hideLoading();
                        mView.onDetailsSuccess(bean);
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
