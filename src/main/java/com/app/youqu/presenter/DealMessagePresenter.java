/*
 * Loads deal messages and updates their read status for DealMessageContract.View through
 * DealMessageModel. getDealMsgList wraps its request in showLoading and hideLoading, while
 * updateMsgReadStatus runs with no loading state at all. Both send failures to the same onError.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.DealMsgListBean;
import com.app.youqu.bean.UpdateMsgReadStatusBean;
import com.app.youqu.contract.DealMessageContract;
import com.app.youqu.model.DealMessageModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class DealMessagePresenter  extends BasePresenter<DealMessageContract.View> implements DealMessageContract.Presenter {
    private DealMessageModel model = new DealMessageModel();

    @Override
    public void getDealMsgList(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getDealMsgList(map).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<DealMsgListBean>() {
            @Override
            public void accept(DealMsgListBean bean) throws Exception {
                mView.hideLoading();
                mView.onMsgSuccess(bean);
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
    public void updateMsgReadStatus(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        // Unlike getDealMsgList, no showLoading precedes this request, so neither consumer calls
        // hideLoading; adding one without the other would leave the indicator stuck or close one a
        // list load still relies on.
        model.updateMsgReadStatus(map).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<UpdateMsgReadStatusBean>() {
            @Override
            public void accept(UpdateMsgReadStatusBean bean) throws Exception {
                mView.onUpdateStatusSuccess(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                mView.onError(e);
            }
        });
    }
}
