/*
 * Loads the course list for CourseTrainContract.View by forwarding the caller's map to
 * CourseTrainModel, showing loading meanwhile and reporting the result or error to the view.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.HomePagesBannerBean;
import com.app.youqu.contract.CourseTrainContract;
import com.app.youqu.model.CourseTrainModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class CourseTrainPresenter  extends BasePresenter<CourseTrainContract.View> implements CourseTrainContract.Presenter{
    private CourseTrainModel model = new CourseTrainModel();

    @Override
    public void getCourseList(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The course list response is typed HomePagesBannerBean, and that bean is handed to
        // onCourseListSuccess as is.
        model.getCourseList(map).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<HomePagesBannerBean>() {
            @Override
            public void accept(HomePagesBannerBean bean) throws Exception {
                mView.hideLoading();
                mView.onCourseListSuccess(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                mView.hideLoading();
                // Errors are passed through unchanged; no retry or fallback happens here.
                mView.onError(e);
            }
        });
    }
}
