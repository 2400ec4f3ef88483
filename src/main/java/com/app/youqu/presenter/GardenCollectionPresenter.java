package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.bean.MyCollectionListDicBean;
import com.app.youqu.contract.GardenCollectionContract;
import com.app.youqu.model.GardenCollectionModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * Presenter for the collection list and its screen data. Both requests send failures to the same
 * onError.
 */
public class GardenCollectionPresenter extends BasePresenter<GardenCollectionContract.View> implements GardenCollectionContract.Presenter {
    private GardenCollectionModel model;
    public GardenCollectionPresenter(){
        model=new GardenCollectionModel();
    }

    /**
     * This call takes no request map, and the model call has no parameters.
     */
    @Override
    public void getScreenData() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getScreenData()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<MyCollectionListDicBean>() {
                    @Override
                    public void accept(MyCollectionListDicBean bean) throws Exception {
                        mView.hideLoading();
                        mView.onScreebDataSuccess(bean);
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
    public void getMyCollectionList(HashMap<String, Object> map) {
        // The attach check is made once, before the request. The callbacks use mView without
        // checking again.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getMyCollectionList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<MyCollectionBean>() {
                    @Override
                    public void accept(MyCollectionBean bean) throws Exception {
                        // hideLoading runs before the list result or error is handed over, so the
                        // view receives it with the indicator already cleared.
                        mView.hideLoading();
                        mView.onMyCollectionListSuccess(bean);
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
