/*
 * Withdraws an application: the caller's map goes to a RevokeApplyModel, and a loading indicator
 * covers the request. The view receives either the response or the Throwable after the indicator
 * is hidden.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.LoginOutBean;
import com.app.youqu.contract.RevokeApplyContract;
import com.app.youqu.model.RevokeApplyModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class RevokeApplyPresenter extends BasePresenter<RevokeApplyContract.View> implements RevokeApplyContract.Presenter {
    private RevokeApplyModel model=new RevokeApplyModel();
    @Override
    public void revokeApply(HashMap<String, Object> map) {
        // A detached view means no request and no indicator.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.revokeApply(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<LoginOutBean>() {
                    // The response is typed as LoginOutBean here, so onRvokeSuccess receives that
                    // bean type rather than one specific to revoking.
                    @Override
                    public void accept(LoginOutBean loginOutBean) throws Exception {
                        mView.hideLoading();
                        mView.onRvokeSuccess(loginOutBean);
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
