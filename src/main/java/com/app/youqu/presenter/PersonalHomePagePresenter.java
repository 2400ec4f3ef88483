/*
 * Handles the circle dynamics on a personal home page: loading the list, liking an entry and
 * deleting one. Each goes through PersonalHomePageModel, and the outcome is passed to the attached
 * view. All three skip work when no view is attached, run the model stream through
 * RxScheduler.Flo_io_main, and bind it to the view's AutoDispose scope. The list and delete
 * requests wrap the call in showLoading and hideLoading; the like request runs without an
 * indicator. Failures from all three arrive at the same onError.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.CircleDynamicLikeBean;
import com.app.youqu.bean.CircleDynamicListBean;
import com.app.youqu.bean.DeleteCircleDynamicBean;
import com.app.youqu.contract.PersonalHomePageContract;
import com.app.youqu.model.PersonalHomePageModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PersonalHomePagePresenter extends BasePresenter<PersonalHomePageContract.View> implements PersonalHomePageContract.Presenter {

    /**
     * Shared by the three requests for the presenter's whole life.
     */
    private PersonalHomePageModel model = new PersonalHomePageModel();

    @Override
    public void saveCircleDynamicLike(HashMap<String, Object> map) {
        // No showLoading is issued for a like, so the consumers below have no indicator to hide.
        if (isViewAttached()) {
            model.saveCircleDynamicLike(map)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<CircleDynamicLikeBean>() {
                        @Override
                        public void accept(CircleDynamicLikeBean circleDynamicLikeBean) throws Exception {
                            mView.saveCircleDynamicLikeSuccess(circleDynamicLikeBean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed like is reported through the same onError as list and
                            // delete failures.
                            mView.onError(throwable);
                        }
                    });
        }
    }

    @Override
    public void getCircleDynamicList(HashMap<String, Object> map) {
        if (isViewAttached()) {
            mView.showLoading();
            model.getCircleDynamicList(map)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<CircleDynamicListBean>() {
                        @Override
                        public void accept(CircleDynamicListBean circleDynamicListBean) throws Exception {
                            // Loading is hidden before the list is delivered. If
                            // getCircleDynamicListSuccess throws, RxJava routes that exception to
                            // the error consumer, which hides loading again and calls onError.
                            mView.hideLoading();
                            mView.getCircleDynamicListSuccess(circleDynamicListBean);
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
    public void deleteCircleDynamic(HashMap<String, Object> map) {
        if (isViewAttached()){
            mView.showLoading();
            // After a successful delete, the presenter itself does not call getCircleDynamicList
            // again; only deleteCircleDynamicSuccess is invoked.
            model.deleteCircleDynamic(map)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<DeleteCircleDynamicBean>() {
                        @Override
                        public void accept(DeleteCircleDynamicBean deleteCircleDynamicBean) throws Exception {
                            mView.hideLoading();
                            mView.deleteCircleDynamicSuccess(deleteCircleDynamicBean);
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
