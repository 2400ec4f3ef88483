/*
 * Loads a purchasable goods list and a goods dictionary list for the attached view through
 * PlayAidsModel. The goods-list request shows loading and hides it in both consumers; the
 * dictionary request runs without any indicator. Each request passes its model stream through
 * RxScheduler.Flo_io_main and the view's AutoDispose binding. Each is dropped when no view is
 * attached.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.GoodsDictionaryListBean;
import com.app.youqu.bean.PurchaseGoodsListBean;
import com.app.youqu.contract.PlayAidsContract;
import com.app.youqu.model.PlayAidsModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PlayAidsPresenter extends BasePresenter<PlayAidsContract.View> implements PlayAidsContract.Presenter {

    /**
     * One model instance is reused by both requests.
     */
    private PlayAidsModel model = new PlayAidsModel();

    @Override
    public void getPurchaseList(HashMap<String, Object> map) {
        if (isViewAttached()) {
            mView.showLoading();
            // The contract method getPurchaseList calls the model's getPurchaseGoodsList; the
            // names differ, but the map is forwarded unchanged.
            model.getPurchaseGoodsList(map)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<PurchaseGoodsListBean>() {
                        @Override
                        public void accept(PurchaseGoodsListBean purchaseGoodsListBean) throws Exception {
                            mView.hideLoading();
                            mView.onPurchaseListSuccess(purchaseGoodsListBean);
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
    public void getDictionaryList(HashMap<String, Object> map) {
        if(isViewAttached()){
            // The two requests are not chained, so if both are started, the dictionary and goods
            // results may reach the view in either order.
            model.getDictionaryList(map)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<GoodsDictionaryListBean>() {
                        @Override
                        public void accept(GoodsDictionaryListBean goodsDictionaryListBean) throws Exception {
                            mView.onDictionaryList(goodsDictionaryListBean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A dictionary failure uses the same onError as a goods-list failure,
                            // but unlike that one it hides no loading indicator.
                            mView.onError(throwable);
                        }
                    });
        }

    }
}
