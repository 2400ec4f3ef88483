/*
 * Sends a manager application form and fetches a post dictionary, each by passing the caller's
 * parameter map to a RegisterManagerModel and handing the response to the attached view. Both
 * requests are composed with RxScheduler.Flo_io_main() and go through the view's bindAutoDispose()
 * converter before subscribing. Neither method shows a loading indicator itself.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.SaveApplyManageInforBean;
import com.app.youqu.contract.RegisterManagerContract;
import com.app.youqu.model.RegisterManagerModel;
import com.app.youqu.utils.netutils.RxScheduler;
import com.app.youqu.view.activity.PostDataBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class RegisterManagerPresenter extends BasePresenter<RegisterManagerContract.View> implements RegisterManagerContract.Presenter {
    /**
     * One model instance per presenter, shared by both requests.
     */
    private RegisterManagerModel model=new RegisterManagerModel();
    @Override
    public void saveApplyManageInfor(HashMap<String, Object> map) {
        // With no attached view there is nothing to report to, so no request is made; every later
        // step dereferences mView.
        if (!isViewAttached()) return;
        model.saveApplyManageInfor(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<SaveApplyManageInforBean>() {
                        @Override
                        public void accept(SaveApplyManageInforBean saveApplyManageInforBean) throws Exception {
                            mView.onApplyManageInforSuccess(saveApplyManageInforBean);
                            // Loading is hidden on both success and failure, so an indicator the
                            // caller showed before this call is cleared whichever way the request
                            // ends.
                            mView.hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    });
    }

    @Override
    public void getPostDic(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        model.getPostDic(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<PostDataBean>() {
                    @Override
                    public void accept(PostDataBean postDataBean) throws Exception {
                        // Unlike the save request, neither outcome here calls hideLoading.
                        mView.onPostDicSuccess(postDataBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                    }
                });
    }
}
