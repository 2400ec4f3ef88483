package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.FeedbackBean;
import com.app.youqu.contract.FeedbackContract;
import com.app.youqu.model.FeedbackModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * Presenter for submitting feedback. The map is passed to the model as given.
 */
public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {
    private FeedbackModel model;
    public FeedbackPresenter(){
        model=new FeedbackModel();
    }

    @Override
    public void feedBack(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        // showLoading is matched by hideLoading in both callbacks, and runs before the result or
        // error reaches the view, so either outcome clears it.
        mView.showLoading();
        model.feedBack(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<FeedbackBean>() {
                    @Override
                    public void accept(FeedbackBean bean) throws Exception {
                        mView.hideLoading();
                        mView.onFeedBackSuccess(bean);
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
