/*
 * Checks a password for ChangeMobileContract.View: checkPsd sends the caller's map through
 * ChangeMobileModel and reports a CheckPasswordBean or the error to the view, with a loading state
 * around the request.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.CheckPasswordBean;
import com.app.youqu.contract.ChangeMobileContract;
import com.app.youqu.model.ChangeMobileModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ChangeMobilePresenter extends BasePresenter<ChangeMobileContract.View> implements ChangeMobileContract.Presenter{
    private ChangeMobileModel model = new ChangeMobileModel();

    @Override
    public void checkPsd(HashMap<String, Object> map) {
        // Returns silently, with no request and no callback, when no view is attached.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.checkPsd(map).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<CheckPasswordBean>() {
            @Override
            public void accept(CheckPasswordBean bean) throws Exception {
                mView.hideLoading();
                mView.onCheckPsdSuccess(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // hideLoading runs on the error path too, so a failed check does not leave the
                // loading state showing.
                mView.hideLoading();
                mView.onError(e);
            }
        });
    }
}
