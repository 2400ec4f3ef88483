/*
 * Supplies a search screen from three sources: hot searches and associate words fetched through
 * SearchModel request chains, and search history read from the model with a Context. The two
 * network requests are composed with RxScheduler.Flo_io_main() and bound through the view's
 * bindAutoDispose(). Only the hot search request shows and hides a loading indicator.
 */
package com.app.youqu.presenter;

import android.content.Context;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.AssociateWordBean;
import com.app.youqu.bean.HotSearchBean;
import com.app.youqu.contract.SearchContract;
import com.app.youqu.model.SearchModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {
    private SearchModel model=new SearchModel();
    @Override
    public void getHotSearch() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getHotSearch()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<HotSearchBean>() {
                    @Override
                    public void accept(HotSearchBean hotSearchBean) throws Exception {
                        mView.hideLoading();
                        mView.onHotSearchSuccess(hotSearchBean);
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
    public void getHistorySearch(Context context) {
        if (!isViewAttached()) return;
        // History is read and delivered in one synchronous step on the calling thread, without
        // RxScheduler or a loading indicator; whatever the model returns for the context goes
        // straight to onHistorySuccess.
        mView.onHistorySuccess(model.getHistorySearch(context));
    }

    @Override
    public void getAssociateWord(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        // Neither path calls showLoading or hideLoading, unlike getHotSearch.
        model.getAssociateWord(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<AssociateWordBean>() {
                    @Override
                    public void accept(AssociateWordBean associateWordBean) throws Exception {
                        // Each call starts an independent request, and this class keeps no handle
                        // with which to cancel an earlier one.
                        mView.onAssociateWordSuccess(associateWordBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }
}
