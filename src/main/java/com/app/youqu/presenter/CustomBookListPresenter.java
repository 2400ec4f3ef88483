/*
 * Submits a book order for CustomBookListContract.View: saveBookOrder forwards the map to
 * CustomBookListModel and reports the CustomBookListBean or the error, hiding loading either way.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.CustomBookListBean;
import com.app.youqu.contract.CustomBookListContract;
import com.app.youqu.model.CustomBookListModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class CustomBookListPresenter extends BasePresenter<CustomBookListContract.View> implements CustomBookListContract.Presenter {
    private CustomBookListModel model = new CustomBookListModel();

    @Override
    public void saveBookOrder(HashMap<String, Object> map) {
        // No view means no request: the order is not sent and the caller gets no signal.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Each call sends a new request; nothing here blocks a second submission while one is
        // pending.
        model.saveBookOrder(map).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<CustomBookListBean>() {
            @Override
            public void accept(CustomBookListBean bean) throws Exception {
                mView.hideLoading();
                mView.saveBookOrderSuccess(bean);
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
