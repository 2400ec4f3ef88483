/*
 * Fetches the unread message count and the message list for a MessageContract.View through
 * MessageModel. Both use the attached-view check, RxScheduler.Flo_io_main and the view's
 * bindAutoDispose converter. On success each calls hideLoading and then delivers its bean; on
 * error each calls only onError.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.MyMsgListBean;
import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.contract.MessageContract;
import com.app.youqu.model.MessageModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {
    private MessageModel model=new MessageModel();
    /**
     * Same request shape as the count calls in HomePresenter and MinePresenter, but on
     * MessageModel and with hideLoading on success.
     */
    @Override
    public void getUnReadMsgCount(HashMap<String, Object> map) {
        if(!isViewAttached()){
            return;
        }
        model.getUnReadMsgCount(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<UnReadMsgCountBean>() {
                    @Override
                    public void accept(UnReadMsgCountBean unReadMsgCountBean) throws Exception {
                    mView.hideLoading();
                    mView.onGetUnReadMsgCount(unReadMsgCountBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * The map goes straight to the model; results reach onMyMessageListSuccess, and failures reach
     * onError with no hideLoading call.
     */
    @Override
    public void getMyMessageList(HashMap<String, Object> map) {
        if(!isViewAttached()){
            return;
        }
        model.getMyMessageList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<MyMsgListBean>() {
                    @Override
                    public void accept(MyMsgListBean myMsgListBean) throws Exception {
                        mView.hideLoading();
                        mView.onMyMessageListSuccess(myMsgListBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }
}
