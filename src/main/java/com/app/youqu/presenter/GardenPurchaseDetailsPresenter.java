package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.AddshopcarBean;
import com.app.youqu.bean.PurchaseDetailsBean;
import com.app.youqu.bean.SaveMyCollectionBean;
import com.app.youqu.contract.GardenPurchaseDetailContract;
import com.app.youqu.model.GardenPurchaseDetailsModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * Presenter for a purchase detail page. It loads the details, adds to the garden list and saves a
 * collection. All three show the loading indicator and clear it in both callbacks.
 */
public class GardenPurchaseDetailsPresenter extends BasePresenter<GardenPurchaseDetailContract.View> implements GardenPurchaseDetailContract.Presenter {
    private GardenPurchaseDetailsModel model;

    public GardenPurchaseDetailsPresenter() {
        model = new GardenPurchaseDetailsModel();
    }

    @Override
    public void getPurchaseDetails(HashMap<String, Object> map) {
        // When the view is detached, the method returns before showing loading, so no hideLoading
        // is owed.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getPurchaseDetails(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<PurchaseDetailsBean>() {
                    @Override
                    public void accept(PurchaseDetailsBean bean) throws Exception {
                        mView.hideLoading();
                        mView.onPurchaseDetailsSuccess(bean);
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
     * The map is sent as it is. Calling addGardenList twice before the first result arrives issues
     * two requests, and the view gets a callback for each.
     */
    @Override
    public void addGardenList(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.addGardenList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<AddshopcarBean>() {
                    @Override
                    public void accept(AddshopcarBean bean) throws Exception {
                        mView.hideLoading();
                        mView.onAddGardenListSuccess(bean);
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
     * As with the other two calls, failures go to the shared onError, so the view sees no
     * difference between a failed save and a failed detail load.
     */
    @Override
    public void saveMyCollection(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.saveMyCollection(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<SaveMyCollectionBean>() {
                    @Override
                    public void accept(SaveMyCollectionBean bean) throws Exception {
                        mView.hideLoading();
                        mView.onSaveMyCollectionSuccess(bean);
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
