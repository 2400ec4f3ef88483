/*
 * Loads the notice-message list and updates message read status for the attached view. Both
 * requests forward the map to NoticeMessageModel, pass the stream through RxScheduler.Flo_io_main
 * and the view's AutoDispose binding, and end in a success callback or the shared onError. The
 * list request wraps the call in showLoading and hideLoading; the read-status update has no
 * indicator.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.NoticeMsgListBean;
import com.app.youqu.bean.UpdateMsgReadStatusBean;
import com.app.youqu.contract.NoticeMessageContract;
import com.app.youqu.model.NoticeMessageModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class NoticeMessagePresenter extends BasePresenter<NoticeMessageContract.View> implements NoticeMessageContract.Presenter {

    private NoticeMessageModel model = new NoticeMessageModel();

    @Override
    public void getNoticeMsgList(HashMap<String, Object> map) {
        // When no view is attached, no request is made at all.
        if (isViewAttached()) {
            mView.showLoading();
            model.getNoticeMsgList(map)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<NoticeMsgListBean>() {
                        @Override
                        public void accept(NoticeMsgListBean noticeMsgListBean) throws Exception {
                            mView.hideLoading();
                            mView.getNoticeMsgSuccess(noticeMsgListBean);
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
    public void updateMsgReadStatus(HashMap<String, Object> map) {
        // No showLoading precedes this call, so neither consumer has an indicator to hide. A
        // failure here reaches the same onError as a list failure.
        if(isViewAttached()){
            model.updateMsgReadStatus(map)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<UpdateMsgReadStatusBean>() {
                        @Override
                        public void accept(UpdateMsgReadStatusBean updateMsgReadStatusBean) throws Exception {
                            // Only the bean is forwarded; the presenter does not reload the
                            // message list after a status change.
                            mView.updateMsgReadStatusSuccess(updateMsgReadStatusBean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                        }
                    });
        }
    }
}
