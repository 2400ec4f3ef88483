/*
 * Searches for a group to join and submits a pass code, forwarding each request map to
 * RegisterJoinGroupModel and each outcome to the attached view. Both calls are skipped when no
 * view is attached, and both run their model stream through RxScheduler.Flo_io_main and the view's
 * AutoDispose binding. Only the pass-code submission shows loading. In its consumers, the view
 * callback runs before hideLoading.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.PassCodeBean;
import com.app.youqu.bean.RegisterJoinGroupBean;
import com.app.youqu.contract.RegisterJoinGroupContract;
import com.app.youqu.model.RegisterJoinGroupModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/***
 *  desc:注册登录 游趣 搜索加入游趣小组的申请
 */
public class RegisterJoinGroupPresenter extends BasePresenter<RegisterJoinGroupContract.View> implements RegisterJoinGroupContract.Presenter {

    /**
     * One model instance serves both the search and the pass-code request.
     */
    private RegisterJoinGroupModel model = new RegisterJoinGroupModel();

    /**
     * Searching uses the model's searchGroup request and shows no loading indicator, so neither
     * consumer hides one.
     */
    @Override
    public void searchGroup(HashMap<String, Object> map) {
        if (isViewAttached()) {
            model.searchGroup(map)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<RegisterJoinGroupBean>() {
                        @Override
                        public void accept(RegisterJoinGroupBean registerJoinGroupBean) throws Exception {
                            mView.onSearchSuccess(registerJoinGroupBean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                        }
                    });
        }

    }

    @Override
    public void submitPassCode(HashMap<String, Object> map) {
        if (isViewAttached()) {
            mView.showLoading();
            model.submitPassCode(map)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<PassCodeBean>() {
                        @Override
                        public void accept(PassCodeBean passCodeBean) throws Exception {
                            // The view is told the result while the indicator is still up. If
                            // onSubmitPassCode throws, hideLoading on the next line is skipped,
                            // and RxJava passes the exception to the error consumer, which calls
                            // onError and then hides loading.
                            mView.onSubmitPassCode(passCodeBean);
                            mView.hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The failure path keeps the same order: onError runs first, then
                            // hideLoading.
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    });
        }
    }
}
