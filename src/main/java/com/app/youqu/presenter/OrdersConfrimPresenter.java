/*
 * Loads an order's confirmation details and submits the confirmation, each as a model request
 * whose outcome is passed to the attached view. The two methods are independent: nothing here
 * makes cofirmOrder wait for, or depend on, a prior getOrderConfirmDetail. Each one does nothing
 * when no view is attached. Otherwise it shows loading, runs the model stream through
 * RxScheduler.Flo_io_main and the view's AutoDispose binding, and hides loading before reporting.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.ConfirmOrderBean;
import com.app.youqu.bean.OrderDetailBean;
import com.app.youqu.contract.OrdersConfrimContract;
import com.app.youqu.model.OrdersConfrimModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class OrdersConfrimPresenter extends BasePresenter<OrdersConfrimContract.View> implements OrdersConfrimContract.Presenter {

    /**
     * Built once per presenter and used by both methods.
     */
    private OrdersConfrimModel model = new OrdersConfrimModel();

    @Override
    public void getOrderConfirmDetail(HashMap<String, Object> map) {
        if (isViewAttached()) {
            mView.showLoading();
            model.getOrderConfirmDetail(map)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<OrderDetailBean>() {
                        @Override
                        public void accept(OrderDetailBean orderDetailBean) throws Exception {
                            mView.hideLoading();
                            mView.onOrderConfirmDetailSuccess(orderDetailBean);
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

    @Override
    public void cofirmOrder(HashMap<String, Object> map) {
        if (isViewAttached()) {
            mView.showLoading();
            // The request map goes to the model unchanged, so the caller sets every key. Success
            // leads to onConfirmOrderSuccess; failure goes to the same onError the detail request
            // uses.
            model.cofirmOrder(map)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<ConfirmOrderBean>() {

                        @Override
                        public void accept(ConfirmOrderBean confirmOrderBean) throws Exception {
                            // If onConfirmOrderSuccess throws, RxJava hands the exception to the
                            // error consumer, which hides loading a second time and calls onError.
                            mView.hideLoading();
                            mView.onConfirmOrderSuccess(confirmOrderBean);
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
}
