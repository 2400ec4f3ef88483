/*
 * Runs login and device token registration for a LoginContract.View through LoginModel. Both calls
 * use the same attached-view check, RxScheduler.Flo_io_main transform and bindAutoDispose
 * converter as the other presenters. Login drives the loading indicator and reports success or
 * failure. The token save passes nothing back to the view on success and reports only errors.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.LoginBean;
import com.app.youqu.bean.SaveDeviceTokenBean;
import com.app.youqu.contract.LoginContract;
import com.app.youqu.model.LoginModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    private LoginModel loginModel=new LoginModel();
    /**
     * Phone and password go to the model as plain arguments rather than a map; the LoginBean is
     * delivered only after hideLoading.
     */
    @Override
    public void login(String loginPhone, String loginPassword) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        loginModel.login(loginPhone,loginPassword)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean loginBean) throws Exception {
                        mView.hideLoading();
                        mView.onSuccess(loginBean);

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
     * Does not call showLoading; on success it only calls hideLoading and discards the bean, while
     * a failure still goes to onError.
     */
    @Override
    public void saveDeviceToken(HashMap<String, Object> map) {
        if (!isViewAttached()){
            return;
        }
        loginModel.saveDeviceToken(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<SaveDeviceTokenBean>() {
                    @Override
                    public void accept(SaveDeviceTokenBean saveDeviceTokenBean) throws Exception {
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);

                    }
                });
    }
}
