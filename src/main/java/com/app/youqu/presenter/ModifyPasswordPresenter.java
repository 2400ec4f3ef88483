/*
 * Submits a password change for a ModifyPasswordContract.View through ModifyPasswordModel, showing
 * the loading indicator while the request runs.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.ModifyPasswordBean;
import com.app.youqu.contract.ModifyPasswordContract;
import com.app.youqu.model.ModifyPasswordModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordContract.View> implements ModifyPasswordContract.Presenter {

    private ModifyPasswordModel model=new ModifyPasswordModel();
    /**
     * The caller's map goes to the model unchanged. After the attached-view check the request
     * passes through RxScheduler.Flo_io_main and bindAutoDispose. hideLoading runs before
     * onModifySuccess or onError, so the indicator is already gone when the view handles the
     * outcome.
     */
    @Override
    public void modifyPsd(HashMap<String, Object> map) {
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.modifyPsd(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ModifyPasswordBean>() {
                    @Override
                    public void accept(ModifyPasswordBean modifyPasswordBean) throws Exception {
                    mView.hideLoading();
                    mView.onModifySuccess(modifyPasswordBean);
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
