/*
 * Fetches the circle topic list for AllTopicContract.View: getCircleTopicList forwards the
 * caller's parameter map to AllTopicModel and shows the view's loading state. On completion it
 * hides that state and hands either the CircleTopicBean or the error back to the view.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.CircleTopicBean;
import com.app.youqu.contract.AllTopicContract;
import com.app.youqu.model.AllTopicModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class AllTopicPresenter extends BasePresenter<AllTopicContract.View> implements AllTopicContract.Presenter {

    /**
     * One model per presenter instance; every request from this presenter goes through it.
     */
    private AllTopicModel model = new AllTopicModel();

    @Override
    public void getCircleTopicList(HashMap<String, Object> map) {
        // Without an attached view there is nowhere to report a result, so the call returns before
        // any request is made and the map is dropped.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getCircleTopicList(map).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<CircleTopicBean>() {
            @Override
            public void accept(CircleTopicBean bean) throws Exception {
                mView.hideLoading();
                mView.getCircleTopicListSuccess(bean);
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
