/*
 * Connects a GartenCollectionContract.View to GartenCollectionModel for three requests: the
 * collection list for a parameter map, the collection folder dictionary, and clearing collections.
 * Each method checks that a view is attached and shows the loading indicator. It then subscribes
 * to the model's Flowable through RxScheduler.Flo_io_main and the view's bindAutoDispose
 * converter. Finally it hides the indicator and passes the result bean or the Throwable to the
 * view.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.ClearGartenCollectionBean;
import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.bean.MyCollectionListDicBean;
import com.app.youqu.contract.GartenCollectionContract;
import com.app.youqu.model.GartenCollectionModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class GartenCollectionPresenter extends BasePresenter<GartenCollectionContract.View> implements GartenCollectionContract.Presenter {
    /**
     * One model per presenter; all three requests below go through it, and nothing here caches
     * their results.
     */
    private GartenCollectionModel model=new GartenCollectionModel();
    /**
     * The map is handed to the model unchanged; the model, not this method, decides which keys it
     * needs.
     */
    @Override
    public void getMyGartenCollectionList(HashMap<String, Object> map) {
        // With no view attached the method returns before showing loading or starting a request,
        // so mView is not used in that case.
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.getMyGartenCollectionList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<MyCollectionBean>() {
                    @Override
                    public void accept(MyCollectionBean myCollectionBean) throws Exception {
                        // Both the success and the error path hide the indicator before
                        // delivering, so it is closed whichever way the request ends, unless the
                        // subscription is disposed first.
                        mView.hideLoading();
                        mView.onMyGartenCollectionListSuccess(myCollectionBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        mView.onError(throwable);
                    }
                });
    }

    //获取收藏夹列表
    @Override
    public void getMyCollectionListDic() {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.getMyCollectionListDic()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<MyCollectionListDicBean>() {
                    @Override
                    public void accept(MyCollectionListDicBean myCollectionListDicBean) throws Exception {
                        mView.hideLoading();
                        mView.onMyCollectionDic(myCollectionListDicBean);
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
     * Same flow as the list request; the view learns the outcome of the clear only through
     * onClearGartenCollection or onError.
     */
    @Override
    public void clearGartenCollectionList(HashMap<String, Object> map) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.clearGartenCollectionList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ClearGartenCollectionBean>() {
                    @Override
                    public void accept(ClearGartenCollectionBean clearGartenCollectionBean) throws Exception {
                        mView.hideLoading();
                        mView.onClearGartenCollection(clearGartenCollectionBean);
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
