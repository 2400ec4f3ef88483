/*
 * Fetches the user's collection list and saves a collection entry. Each request map goes to
 * MyCollectionModel, and each outcome goes to the attached view. A request is skipped when no view
 * is attached. Otherwise loading is shown, and the stream passes through RxScheduler.Flo_io_main
 * and the view's AutoDispose binding. The consumers then hide loading before they report the bean
 * or the throwable.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.bean.SaveMyCollectionBean;
import com.app.youqu.contract.MyCollectionContract;
import com.app.youqu.model.MyCollectionModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class MyCollectionPresenter extends BasePresenter<MyCollectionContract.View> implements MyCollectionContract.Presenter {

    /**
     * One model per presenter, shared by both requests.
     */
    private MyCollectionModel model = new MyCollectionModel();

    @Override
    public void getMyCollectionList(HashMap<String, Object> map) {
        if (isViewAttached()) {
            mView.showLoading();
            model.getMyCollectionList(map)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<MyCollectionBean>() {
                        @Override
                        public void accept(MyCollectionBean myCollectionBean) throws Exception {
                            mView.hideLoading();
                            mView.onCollectionListSuccess(myCollectionBean);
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

    /**
     * Its result goes to onSaveMyGartenCollection. Failures use the same onError as the list
     * request, so the view cannot tell from that callback alone which request failed.
     */
    @Override
    public void saveMyGartenCollection(HashMap<String, Object> map) {
        if (isViewAttached()) {
            mView.showLoading();
            model.saveMyGartenCollection(map)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<SaveMyCollectionBean>() {
                        @Override
                        public void accept(SaveMyCollectionBean saveMyCollectionBean) throws Exception {
                            mView.hideLoading();
                            mView.onSaveMyGartenCollection(saveMyCollectionBean);
                        }
                    },new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.hideLoading();
                            mView.onError(throwable);
                        }
                    });
        }
    }
}
