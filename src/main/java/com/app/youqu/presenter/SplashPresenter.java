/*
 * Startup-screen presenter that fetches a request token and the address from getQiniuyunURL
 * through SplashModel. Each is an independent Rx request, tied to the view through
 * bindAutoDispose(). Nothing here orders the two calls or links their results. Each success has
 * its own view callback, while both failures go to the same onError.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.QiniuyunUrlBean;
import com.app.youqu.bean.ReqTokenBean;
import com.app.youqu.contract.SplashContract;
import com.app.youqu.model.SplashModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * App启动
 */
public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    private SplashModel model = new SplashModel();
    /*
    *获取Token
     */
    @Override
    public void getReqToken() {
        // Returns before building the chain when no view is attached, so no request starts and no
        // callback fires.
        if (!isViewAttached()) {
            return;
        }
       model.getReqToken()
               .compose(RxScheduler.Flo_io_main())
               .as(mView.bindAutoDispose())
               .subscribe(new Consumer<ReqTokenBean>() {
                   @Override
                   public void accept(ReqTokenBean reqTokenBean) throws Exception {
                       mView.onSuccess(reqTokenBean);
                   }
               }, new Consumer<Throwable>() {
                   @Override
                   public void accept(Throwable throwable) throws Exception {
                       mView.onError(throwable);
                   }
               });

    }
    /*
    *获取七牛云地址
     */
    @Override
    public void getQiniuyunURL() {
        if (!isViewAttached()) {
            return;
        }
        // Same shape as getReqToken, with no loading indicator. The view can tell this failure
        // apart from a token failure only by the Throwable itself.
        model.getQiniuyunURL()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<QiniuyunUrlBean>() {
                    @Override
                    public void accept(QiniuyunUrlBean qiniuyunUrlBean) throws Exception {
                        mView.onQiuNiuYunURLSuccess(qiniuyunUrlBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }
}
