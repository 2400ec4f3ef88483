/*
 * Backs a course details view with four requests to CourseDetailsModel: loading the details,
 * saving and cancelling a collection, and adding to a garden list. Each method returns early when
 * no view is attached; otherwise it shows loading, then hides it and reports the bean or the error
 * to the view. saveCollection and cancekCollection both yield SaveMyCollectionBean and differ only
 * in model call and view callback, so keep their pairing straight when editing either.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.AddshopcarBean;
import com.app.youqu.bean.CourseDetailsBean;
import com.app.youqu.bean.SaveMyCollectionBean;
import com.app.youqu.contract.CourseDetailsContract;
import com.app.youqu.model.CourseDetailsModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class CourseDetailsPresenter extends BasePresenter<CourseDetailsContract.View> implements CourseDetailsContract.Presenter {
    private CourseDetailsModel model = new CourseDetailsModel();

    @Override
    public void getCourseDetails(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        // Loading is shown before subscribing, and every consumer below pairs it with hideLoading.
        mView.showLoading();
        model.getCourseDetails(map).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<CourseDetailsBean>() {
            @Override
            public void accept(CourseDetailsBean bean) throws Exception {
                mView.hideLoading();
                mView.onCourseDetailsSuccess(bean);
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
    public void saveCollection(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // saveCollection delegates to model.saveMyCollection; the map is forwarded untouched, so
        // any required keys are the caller's job.
        model.saveMyCollection(map).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<SaveMyCollectionBean>() {
            @Override
            public void accept(SaveMyCollectionBean bean) throws Exception {
                mView.hideLoading();
                mView.onSaveCollectionSuccess(bean);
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
    public void cancekCollection(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Calls cancelMyCollection on the model and reports via onCancelCollectionSuccess, not
        // onSaveCollectionSuccess, even though the bean type is the same.
        model.cancelMyCollection(map).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<SaveMyCollectionBean>() {
            @Override
            public void accept(SaveMyCollectionBean bean) throws Exception {
                mView.hideLoading();
                mView.onCancelCollectionSuccess(bean);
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
    public void addGardenList(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The response arrives as AddshopcarBean and is passed to onAddGardenListSuccess.
        model.addGardenList(map).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<AddshopcarBean>() {
            @Override
            public void accept(AddshopcarBean bean) throws Exception {
                mView.hideLoading();
                mView.onAddGardenListSuccess(bean);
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
