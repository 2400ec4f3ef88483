/*
 * Drives a registration screen: it requests a mobile verification code, submits the registration,
 * and obtains a device request token, each through one shared RegisterModel. Every request is
 * composed with RxScheduler.Flo_io_main() and bound through the view's bindAutoDispose(). Each
 * ends by hiding the loading indicator and then handing either the response bean or the Throwable
 * to the view. The code and registration calls show the indicator before the request starts. The
 * parameter maps are passed to the model as given; this class neither reads nor checks them.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.RegisterBean;
import com.app.youqu.bean.ReqTokenBean;
import com.app.youqu.contract.RegisterContract;
import com.app.youqu.model.RegisterModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    private RegisterModel registerModel=new RegisterModel();
    @Override
    public void sendMobileCode(HashMap<String, Object> map) {
        // Returning here also skips showLoading, so a detached view is never given an indicator
        // that nothing would hide.
        if (!isViewAttached()) return;
        mView.showLoading();
        registerModel.sendMobileCode(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ReqTokenBean>() {
                               @Override
                               public void accept(ReqTokenBean codeBean) throws Exception {
                                   mView.hideLoading();
                                   // The indicator is hidden before the callback runs, so anything
                                   // the view shows from inside the callback is not hidden by this
                                   // chain.
                                   mView.onVerificationCodeSuccess(codeBean);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.hideLoading();
                                mView.onError(throwable);
                            }
                        });
    }

    /**
     * 注册用户
     */
    @Override
    public void register(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        // showLoading runs after the attachment check and before subscribing, so the indicator is
        // up for the whole request.
        mView.showLoading();
        registerModel.register(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<RegisterBean>() {
                               @Override
                               public void accept(RegisterBean registerBean) throws Exception {
                                   mView.hideLoading();
                                   mView.onRegisterSuccess(registerBean);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.hideLoading();
                                mView.onError(throwable);
                            }
                        });
    }

    @Override
    public void saveDevidReqToken() {
        // Takes no parameters, and its response has the same ReqTokenBean type that sendMobileCode
        // delivers, routed to a separate view callback.
        registerModel.saveDevidReqToken()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ReqTokenBean>() {
                               @Override
                               public void accept(ReqTokenBean devidBean) throws Exception {
                                   mView.hideLoading();
                                   mView.onDevidReqTokenSuccess(devidBean);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.hideLoading();
                                mView.onError(throwable);
                            }
                        });
    }
}
