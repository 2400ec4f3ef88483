/*
 * Loads circle topics for a topic search: the caller's map goes to a SearchTopicModel. The
 * HotTopicBean result, or the Throwable, reaches the view once the loading indicator is hidden.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.HotTopicBean;
import com.app.youqu.contract.SearchTopicContract;
import com.app.youqu.model.SearchTopicModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class SearchTopicPresenter extends BasePresenter<SearchTopicContract.View> implements SearchTopicContract.Persenter {
    private SearchTopicModel model=new SearchTopicModel();

    @Override
    public void getCircleTopicList(HashMap<String, Object> map) {
        // Returns before showLoading when no view is attached.
        if (!isViewAttached()) return;
        mView.showLoading();
        // The chain is composed with RxScheduler.Flo_io_main() and passed through the view's
        // bindAutoDispose() converter before subscribing, so the view supplies what governs the
        // subscription.
        model.getCircleTopicList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<HotTopicBean>() {
                    @Override
                    public void accept(HotTopicBean hotTopicBean) throws Exception {
                        mView.hideLoading();
                        mView.getCircleTopicListSuccess(hotTopicBean);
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
