/*
 * Handles the collection requests against CollectionModel: two list fetches, two deletes and one
 * save. Each method checks that a view is attached, shows loading and subscribes to the model's
 * stream. In both the success and the error consumer it hides loading before calling the view.
 * Results go to a separate success callback per method, while all failures share
 * onError(Throwable), and the presenter keeps no state besides the model, so calls may overlap and
 * run independently.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.ClearGartenCollectionBean;
import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.bean.SaveMyCollectionBean;
import com.app.youqu.contract.CollectionContract;
import com.app.youqu.model.CollectionModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class CollectionPresenter extends BasePresenter<CollectionContract.View> implements CollectionContract.Presenter {
    /**
     * Created with the presenter and never replaced, so all five requests share one model
     * instance.
     */
    private CollectionModel model = new CollectionModel();

    @Override
    public void getMyCollectionList(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getMyCollectionList(map).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<MyCollectionBean>() {
            @Override
            public void accept(MyCollectionBean bean) throws Exception {
                mView.hideLoading();
                mView.onMyCollectionListSuccess(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                mView.hideLoading();
                mView.onError(e);
            }
        });
    }

    @Override
    public void getMyGartenCollectionList(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Same MyCollectionBean type as getMyCollectionList but delivered to
        // onMyGartenCollectionListSuccess, so the view tells the two lists apart only by which
        // callback fires.
        model.getMyGartenCollectionList(map).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<MyCollectionBean>() {
            @Override
            public void accept(MyCollectionBean bean) throws Exception {
                mView.hideLoading();
                mView.onMyGartenCollectionListSuccess(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                mView.hideLoading();
                mView.onError(e);
            }
        });

    }

    @Override
    public void deleteMyCollection(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // deleteMyCollection and saveMyGartenCollection both answer with SaveMyCollectionBean; the
        // view distinguishes them by callback, not by bean type.
        model.deleteMyCollection(map).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<SaveMyCollectionBean>() {
            @Override
            public void accept(SaveMyCollectionBean bean) throws Exception {
                mView.hideLoading();
                mView.onDeleteMyCollectionSuccess(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                mView.hideLoading();
                mView.onError(e);
            }
        });
    }

    @Override
    public void deleteGardenCollection(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // deleteGardenCollection is the only method here whose result type is
        // ClearGartenCollectionBean.
        model.deleteGardenCollection(map).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<ClearGartenCollectionBean>() {
            @Override
            public void accept(ClearGartenCollectionBean bean) throws Exception {
                mView.hideLoading();
                mView.onDeleteGartenCollectionSuccess(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                mView.hideLoading();
                mView.onError(e);
            }
        });
    }

    @Override
    public void saveMyGartenCollection(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // A save and a delete started together each hide loading on their own completion, so the
        // indicator can disappear before the slower one ends.
        model.saveMyGartenCollection(map).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<SaveMyCollectionBean>() {
            @Override
            public void accept(SaveMyCollectionBean bean) throws Exception {
                mView.hideLoading();
                mView.onsaveMyGartenCollectionSuccess(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                mView.hideLoading();
                mView.onError(e);
            }
        });
    }
}
