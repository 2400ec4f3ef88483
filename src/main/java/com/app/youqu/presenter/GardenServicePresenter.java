package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.contract.GardenServiceContract;
import com.app.youqu.model.GardenServiceModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * Presenter whose only request is the unread message count.
 */
public class GardenServicePresenter extends BasePresenter<GardenServiceContract.View> implements GardenServiceContract.Presenter {
    private GardenServiceModel model;

    public GardenServicePresenter() {
        model = new GardenServiceModel();
    }

    @Override
    public void getUnReadMsgCount(HashMap<String, Object> map) {
        // No loading indicator is shown, so neither callback hides one. Success goes to
        // onGetUnReadMsgCount and any failure to onError. The map is forwarded unchanged.
        if (!isViewAttached()) return;
        model.getUnReadMsgCount(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<UnReadMsgCountBean>() {
                    @Override
                    public void accept(UnReadMsgCountBean bean) throws Exception {
                        mView.onGetUnReadMsgCount(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
    }
}
