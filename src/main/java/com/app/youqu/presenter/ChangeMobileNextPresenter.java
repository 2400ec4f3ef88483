/*
 * Runs two network calls for ChangeMobileNextContract.View: getVerificationCode and changeMobile
 * each pass the caller's map to ChangeMobileNextModel and report back through the attached view.
 * Both show loading before the request and hide it in whichever consumer runs, so loading is
 * closed after success or error alike. The two methods share only the model and the view, and
 * nothing here makes a code request happen before changeMobile is called.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.ChangeMobileBean;
import com.app.youqu.bean.VerificationCodeBean;
import com.app.youqu.contract.ChangeMobileNextContract;
import com.app.youqu.model.ChangeMobileNextModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ChangeMobileNextPresenter extends BasePresenter<ChangeMobileNextContract.View> implements ChangeMobileNextContract.Presenter {
    private ChangeMobileNextModel model = new ChangeMobileNextModel();

    @Override
    public void getVerificationCode(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        // If both requests are started close together, the first to finish calls hideLoading while
        // the other is still in flight.
        mView.showLoading();
        model.getVerificationCode(map).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<VerificationCodeBean>() {
            @Override
            public void accept(VerificationCodeBean bean) throws Exception {
                mView.hideLoading();
                mView.onVerificationSuccess(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                mView.hideLoading();
                mView.onError(e);
            }
        });
    }

    @Override
    public void changeMobile(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // A failure here arrives at the same onError as a verification-code failure, so the view
        // cannot tell from the callback alone which request failed.
        model.changeMobile(map).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<ChangeMobileBean>() {
            @Override
            public void accept(ChangeMobileBean bean) throws Exception {
                mView.hideLoading();
                mView.onChangeMobileSuccess(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                mView.hideLoading();
                mView.onError(e);
            }
        });
    }
}
