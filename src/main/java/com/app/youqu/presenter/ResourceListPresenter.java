/*
 * Loads a news list: the caller's map goes to a ResourceListModel, and the request is composed
 * with RxScheduler.Flo_io_main() and bound through the view's bindAutoDispose(). The NewsListBean
 * or the Throwable is then handed to the view.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.NewsListBean;
import com.app.youqu.contract.ResourceListContract;
import com.app.youqu.model.ResourceListModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ResourceListPresenter extends BasePresenter<ResourceListContract.View> implements ResourceListContract.Presenter{
    private ResourceListModel model=new ResourceListModel();
    @Override
    public void getNewsList(HashMap<String,Object> map) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getNewsList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<NewsListBean>() {
                    @Override
                    public void accept(NewsListBean newsListBean) throws Exception {
                        // Hiding first means the view's list callback and onError both run with
                        // the indicator already gone, the same order the resource library
                        // presenter uses.
                        mView.hideLoading();
                        mView.getNewsListSuccess(newsListBean);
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
