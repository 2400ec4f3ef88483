package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.AddshopcarBean;
import com.app.youqu.bean.ShopCarListBean;
import com.app.youqu.bean.SubmitOrdersBean;
import com.app.youqu.contract.GardenListContract;
import com.app.youqu.model.GardenListModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * Presenter for the shop car list, order submission and shop car deletion. All three share one
 * loading indicator and one onError.
 */
public class GardenListPresenter extends BasePresenter<GardenListContract.View> implements GardenListContract.Presenter {
    private GardenListModel model;
    public GardenListPresenter(){
        model=new GardenListModel();
    }

    @Override
    public void getShopCarList(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getShopCarList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ShopCarListBean>() {
                    @Override
                    public void accept(ShopCarListBean bean) throws Exception {
                        // Loading is hidden first, so the view handles the list with the indicator
                        // already cleared. The error path does the same.
                        mView.hideLoading();
                        mView.onShopCarListSuccess(bean);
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
     * Each call starts its own request. Calling submitOrders again while the first is still
     * pending sends the map a second time, and each request gets its own callback.
     */
    @Override
    public void submitOrders(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.submitOrders(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<SubmitOrdersBean>() {
                    @Override
                    public void accept(SubmitOrdersBean bean) throws Exception {
                        mView.hideLoading();
                        mView.onSubmitOrders(bean);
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
     * Deletion reports back with AddshopcarBean, the same result type that addGardenList in
     * GardenPurchaseDetailsPresenter returns.
     */
    @Override
    public void deleteShopCar(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.deleteShopCar(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<AddshopcarBean>() {
                    @Override
                    public void accept(AddshopcarBean bean) throws Exception {
                        mView.hideLoading();
                        mView.onDeleteShopCarSuccess(bean);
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
