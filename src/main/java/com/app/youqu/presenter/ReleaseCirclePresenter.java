/*
 * Backs a screen for publishing circle posts: it loads hot topics, publishes a post, and loads
 * circle dynamics, each by passing the caller's map to one ReleaseCircleModel. Each chain is
 * composed with RxScheduler.Flo_io_main() and the view's bindAutoDispose() converter. On success
 * it sends the bean to a view callback; on failure it sends the Throwable to onError. None of the
 * three shows a loading indicator, and only the failure paths call hideLoading.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.CircleDynamicBean;
import com.app.youqu.bean.HotTopicBean;
import com.app.youqu.bean.ReleaseCircleDynamicBean;
import com.app.youqu.contract.ReleaseCircleContract;
import com.app.youqu.model.ReleaseCircleModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ReleaseCirclePresenter extends BasePresenter<ReleaseCircleContract.View> implements ReleaseCircleContract.Presenter {
    private ReleaseCircleModel model=new ReleaseCircleModel();
    @Override
    public void getHotTopic(HashMap<String, Object> map) {
        // No view, no request; every callback below dereferences mView.
        if (!isViewAttached()) return;
        model.getHotTopic(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<HotTopicBean>() {
                    @Override
                    public void accept(HotTopicBean hotTopicBean) throws Exception {
                        mView.getHotTopicSuccess(hotTopicBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The indicator is cleared before onError, so the view's error handling
                        // runs with it already hidden.
                        mView.hideLoading();
                        mView.onError(throwable);
                    }
                });
    }

    @Override
    public void releaseCircle(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        model.releaseCircle(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ReleaseCircleDynamicBean>() {
                    @Override
                    public void accept(ReleaseCircleDynamicBean releaseCircleDynamicBean) throws Exception {
                        // Nothing further happens here after a successful publish; this class does
                        // not call getCircleDynamic again by itself.
                        mView.releaseCircleSuccess(releaseCircleDynamicBean);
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
    public void getCircleDynamic(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        // The map is passed to the model unchanged.
        model.getCircleDynamic(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<CircleDynamicBean>() {
                    @Override
                    public void accept(CircleDynamicBean circleDynamicBean) throws Exception {
                        mView.getCircleDynamicSuccess(circleDynamicBean);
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
