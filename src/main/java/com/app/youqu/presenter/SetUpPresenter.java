/*
 * Settings presenter: it sends logout and push-status requests through SetUpModel, reports and
 * clears the local cache through CacheUtil, and passes the model's getNoticePermissions result to
 * the view. The two network calls return early without an attached view. Otherwise they compose
 * RxScheduler.Flo_io_main(), bind with bindAutoDispose() and route the bean or Throwable to a view
 * callback. The cache and permission methods call their helpers directly and hand the result
 * straight to the view.
 */
package com.app.youqu.presenter;

import com.app.youqu.app.YqApplication;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.IsPushBean;
import com.app.youqu.bean.LoginOutBean;
import com.app.youqu.contract.SetUpContract;
import com.app.youqu.model.SetUpModel;
import com.app.youqu.utils.CacheUtil;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class SetUpPresenter extends BasePresenter<SetUpContract.View> implements SetUpContract.Presenter {

    private SetUpModel model = new SetUpModel();

    @Override
    public void loginOut(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }

        // hideLoading runs in both callbacks below, so the indicator is cleared on success and on
        // failure alike.
        mView.showLoading();
        model.loginOut(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<LoginOutBean>() {
                    @Override
                    public void accept(LoginOutBean loginOutBean) throws Exception {
                        mView.hideLoading();
                        mView.onLoginOutSuccess(loginOutBean);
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
    public void getCacheSize() {
        try {
            // The size is computed on the calling thread before setCacheSize; if that throws, the
            // trace is printed and the view receives no value.
            mView.setCacheSize(CacheUtil.getTotalCacheSize(YqApplication.getInstance()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearCache() {
        CacheUtil.clearAllCache(YqApplication.getInstance());
        // The view gets the fixed text "0K" instead of a fresh measurement of the cache.
        mView.clearCache("0K");
    }

    @Override
    public void getNoticePermissions(BaseMvpActivity mActivity) {
        // The model's answer for the given activity is passed to onNoticePermissions unchanged,
        // with no attachment check.
        mView.onNoticePermissions(model.getNoticePermissions(mActivity));
    }

    @Override
    public void updatePushStatus(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }

        // No loading indicator for this call, and failures go to the same onError that loginOut
        // uses.
        model.updatePushStatus(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<IsPushBean>() {
                    @Override
                    public void accept(IsPushBean isPushBean) throws Exception {
                        mView.updatePushStatusSuccess(isPushBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }
}
