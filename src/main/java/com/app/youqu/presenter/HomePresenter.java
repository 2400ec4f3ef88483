/*
 * Feeds the home screen of a HomeContract.View from HomeModel: the banner, the recommended content
 * and the unread message count, each requested with a caller-supplied parameter map. All three
 * follow one path: attached-view check, model Flowable, RxScheduler.Flo_io_main, the view's
 * bindAutoDispose converter, then a success callback or onError. Only the recommendation request
 * shows and hides the loading indicator, so the banner and count load without it.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.HomePagesBannerBean;
import com.app.youqu.bean.HomeRecommendBean;
import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.contract.HomeContract;
import com.app.youqu.model.HomeModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    private HomeModel model=new HomeModel();
    /**
     * No loading indicator here, so a failed banner request reaches the view only through onError.
     */
    @Override
    public void getHomePageBanner(HashMap<String, Object> map) {
        if (!isViewAttached()){
            return;
        }
        model.getHomePageBanner(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<HomePagesBannerBean>() {
                    @Override
                    public void accept(HomePagesBannerBean homePagesBannerBean) throws Exception {
                        mView.onBannerSuccess(homePagesBannerBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * The one home request that drives the loading indicator; hideLoading runs before either
     * outcome is delivered.
     */
    @Override
    public void getHomePageRecommend(HashMap<String, Object> map) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.getHomePageRecommend(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<HomeRecommendBean>() {
                    @Override
                    public void accept(HomeRecommendBean homeRecommendBean) throws Exception {
                        mView.hideLoading();
                        mView.onReCommendSuccess(homeRecommendBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * Like the banner request this runs without the indicator; each call starts an independent
     * subscription, so overlapping calls each deliver their own result.
     */
    @Override
    public void getUnReadMsgCount(HashMap<String, Object> map) {
        if (!isViewAttached()){
            return;
        }
        model.getUnReadMsgCount(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<UnReadMsgCountBean>() {
                    @Override
                    public void accept(UnReadMsgCountBean unReadMsgCountBean) throws Exception {
                        mView.onGetUnReadMsgCount(unReadMsgCountBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }
}
