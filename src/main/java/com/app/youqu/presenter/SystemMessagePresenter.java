/*
 * Message presenter: it loads the system message list and sends read-status updates through
 * SystemMessageModel, passing the caller's map to the model unchanged. Both methods return early
 * when no view is attached and otherwise subscribe with the view's bindAutoDispose() converter.
 * Only the list load shows a loading indicator; the read-status update runs without one.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.SystemMsgListBean;
import com.app.youqu.bean.UpdateMsgReadStatusBean;
import com.app.youqu.contract.SystemMessageContract;
import com.app.youqu.model.SystemMessageModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class SystemMessagePresenter extends BasePresenter<SystemMessageContract.View> implements SystemMessageContract.Presenter {

    private SystemMessageModel model = new SystemMessageModel();

    @Override
    public void getSystemMsgList(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }

        // hideLoading runs before the result or error callback in both branches, so either outcome
        // clears the indicator before the view handles it.
        mView.showLoading();
        model.getSystemMsgList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<SystemMsgListBean>() {
                    @Override
                    public void accept(SystemMsgListBean systemMsgListBean) throws Exception {
                        mView.hideLoading();
                        mView.onMsgSuccess(systemMsgListBean);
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
    public void updateMsgReadStatus(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }

        // Results go to onUpdateStatusSuccess, and failures go to the same onError the list load
        // uses, so only the Throwable distinguishes the two error sources.
        model.updateMsgReadStatus(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<UpdateMsgReadStatusBean>() {
                    @Override
                    public void accept(UpdateMsgReadStatusBean updateMsgReadStatusBean) throws Exception {
                        mView.onUpdateStatusSuccess(updateMsgReadStatusBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }
}
