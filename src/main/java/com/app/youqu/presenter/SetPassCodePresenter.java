/*
 * Handles setting a pass code in two calls the view drives: sendCaptcha requests a verification
 * code and updatePassCode submits the change, both through one SetPassCodeModel. Each shows the
 * loading indicator and runs its request composed with RxScheduler.Flo_io_main() and bound through
 * bindAutoDispose(). It then hides the indicator before giving the view the result bean or the
 * Throwable. The two calls share no state beyond the model, so any required order between them is
 * left to the caller.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.UpdatePassCodeBean;
import com.app.youqu.bean.VerificationCodeBean;
import com.app.youqu.contract.SetPassCodeContract;
import com.app.youqu.model.SetPassCodeModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class SetPassCodePresenter extends BasePresenter<SetPassCodeContract.View> implements SetPassCodeContract.Presenter {
    private SetPassCodeModel model=new SetPassCodeModel();
    @Override
    public void sendCaptcha(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.sendCaptcha(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<VerificationCodeBean>() {
                    @Override
                    public void accept(VerificationCodeBean verificationCodeBean) throws Exception {
                        mView.hideLoading();
                        // The VerificationCodeBean is handed over unchanged; this class stores
                        // nothing from it for updatePassCode.
                        mView.onSendCaptcha(verificationCodeBean);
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
    public void updatePassCode(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        // Shown after the attachment check, so a detached view triggers neither the indicator nor
        // the update request.
        mView.showLoading();
        model.updatePassCode(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<UpdatePassCodeBean>() {
                    @Override
                    public void accept(UpdatePassCodeBean updatePassCodeBean) throws Exception {
                        mView.hideLoading();
                        mView.onUpdatePassCode(updatePassCodeBean);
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
