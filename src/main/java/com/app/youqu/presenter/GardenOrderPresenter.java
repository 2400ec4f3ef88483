package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.GoodsDictionaryListBean;
import com.app.youqu.bean.OrdersListBean;
import com.app.youqu.contract.GardenOrderContract;
import com.app.youqu.model.GardenOrderModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * Presenter for the order list and the goods dictionary list.
 */
public class GardenOrderPresenter extends BasePresenter<GardenOrderContract.View> implements GardenOrderContract.Presenter {
    private GardenOrderModel model;

    public GardenOrderPresenter() {
        model = new GardenOrderModel();
    }

    @Override
    public void getOrderList(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getOrderList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<OrdersListBean>() {
                    @Override
                    public void accept(OrdersListBean bean) throws Exception {
                        // Both order list callbacks hide loading before handing the result or
                        // error on.
                        mView.hideLoading();
                        mView.onOrderListSuccess(bean);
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
     * The dictionary list loads without the indicator: there is no showLoading, and neither
     * callback calls hideLoading. It can therefore run alongside getOrderList without touching
     * that request's indicator.
     */
    @Override
    public void getDictionaryList(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        model.getDictionaryList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<GoodsDictionaryListBean>() {
                    @Override
                    public void accept(GoodsDictionaryListBean bean) throws Exception {
                        mView.onDictionaryList(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors here reach the same onError as order list failures.
                        mView.onError(throwable);
                    }
                });
    }
}
