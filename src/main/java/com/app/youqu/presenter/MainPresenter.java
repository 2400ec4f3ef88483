/*
 * Requests version information through MainModel for a MainContract.View and hands the
 * VersionInfoBean to updateVersitionSuccess, or the Throwable to onError, with no loading
 * indicator.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.VersionInfoBean;
import com.app.youqu.contract.MainContract;
import com.app.youqu.model.MainModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    private MainModel mainModel=new MainModel();
    /**
     * Returns without a request when no view is attached; otherwise the map is passed through
     * unchanged and the subscription is tied to the view through bindAutoDispose.
     */
    @Override
    public void updateVersition(HashMap<String, Object> map) {
        if (!isViewAttached()){
            return;
        }
        mainModel.updateVersition(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<VersionInfoBean>() {
                    @Override
                    public void accept(VersionInfoBean versionInfoBean) throws Exception {
                    mView.updateVersitionSuccess(versionInfoBean);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);

                    }
                });
    }
}
