/*
 * Handles password recovery: sending a mobile verification code and submitting the recovery
 * request. Both take an int type, which is forwarded with the request map to RecoverPasswordModel.
 * Each method does nothing without an attached view. Otherwise it shows loading, runs the model
 * stream through RxScheduler.Flo_io_main and the view's AutoDispose binding, and hides loading
 * before reporting success or onError. The presenter keeps no state between the two calls;
 * whatever the second request needs from the first travels in the caller's map.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.ModifyPasswordBean;
import com.app.youqu.bean.VerificationCodeBean;
import com.app.youqu.contract.RecoverPasswordContract;
import com.app.youqu.model.RecoverPasswordModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class RecoverPasswordPresenter extends BasePresenter<RecoverPasswordContract.View> implements RecoverPasswordContract.Presenter {


    /**
     * A single model is used by both steps.
     */
    private RecoverPasswordModel model = new RecoverPasswordModel();

    @Override
    public void sendMobileCode(final int type,HashMap<String, Object> map) {
        if (isViewAttached()) {
            mView.showLoading();
            // type is declared final but only passed to the model and never read in the consumers;
            // its meaning is left to the model.
            model.sendMobileCode(type,map)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<VerificationCodeBean>() {
                        @Override
                        public void accept(VerificationCodeBean verificationCodeBean) throws Exception {
                            mView.hideLoading();
                            // Loading is hidden before the view sees the code result. An exception
                            // from onVerificationCodeSuccess is routed by RxJava to the error
                            // consumer below.
                            mView.onVerificationCodeSuccess(verificationCodeBean);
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


    @Override
    public void recoverPassword(final int type,HashMap<String, Object> map) {
        if (isViewAttached()) {
            mView.showLoading();
            model.recoverPassword(type,map)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<ModifyPasswordBean>() {
                        @Override
                        public void accept(ModifyPasswordBean modifyPasswordBean) throws Exception {
                            mView.hideLoading();
                            // The view's success callback is RecoverPsdSuccess, as spelled. Errors
                            // share onError with the verification-code request.
                            mView.RecoverPsdSuccess(modifyPasswordBean);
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
}
