/*
 * Drives the interest circle screen through InterestCircleModel with a caller-built parameter map.
 * It fetches the accusation dictionary, the circle topic list and the circle dynamic list, saves a
 * like on a dynamic, and submits an accusation. Every method follows the same sequence:
 * attached-view check, model Flowable, RxScheduler.Flo_io_main, the view's bindAutoDispose
 * converter, and a pair of success and error consumers. Only the two list requests show and hide
 * the loading indicator; the dictionary, like and accusation calls report back through their
 * success callback or onError alone.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.CircleDynamicLikeBean;
import com.app.youqu.bean.CircleDynamicListBean;
import com.app.youqu.bean.CircleTopicBean;
import com.app.youqu.bean.DeleteCircleDynamicBean;
import com.app.youqu.contract.InterestCircleContract;
import com.app.youqu.model.InterestCircleModel;
import com.app.youqu.utils.netutils.RxScheduler;
import com.app.youqu.view.activity.PostDataBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class InterestCirclePresenter extends BasePresenter<InterestCircleContract.View> implements InterestCircleContract.Presenter {
    private InterestCircleModel model=new InterestCircleModel();
    /**
     * The result type is PostDataBean from the view.activity package; it is passed to the view
     * untouched.
     */
    @Override
    public void getAccusationDictionary(HashMap<String, Object> map) {
        if (!isViewAttached()){
            return;
        }
        model.getAccusationDictionary(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<PostDataBean>() {
                    @Override
                    public void accept(PostDataBean postDataBean) throws Exception {
                        mView.getAccusationDictionarySuccess(postDataBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);

                    }
                });
    }

    /**
     * Shows loading and hides it on both outcomes; the topic list and the dynamic list are the
     * only calls here that drive the indicator.
     */
    @Override
    public void getCircleTopicList(HashMap<String, Object> map) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.getCircleTopicList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<CircleTopicBean>() {
                    @Override
                    public void accept(CircleTopicBean circleTopicBean) throws Exception {
                        mView.hideLoading();
                        mView.getCircleTopicListSuccess(circleTopicBean);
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
     * Runs without the loading indicator; what the server reports about the like arrives only in
     * the returned CircleDynamicLikeBean, so the view decides how to update its state.
     */
    @Override
    public void saveCircleDynamicLike(HashMap<String, Object> map) {
        // As in every method here, an unattached view means nothing is sent to the model.
        if (!isViewAttached()){
            return;
        }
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
                        mView.onError(throwable);

                    }
                });
    }

    /**
     * Each call is a fresh request; any paging or filtering lives in the map, and this presenter
     * keeps no earlier pages.
     */
    @Override
    public void getCircleDynamicList(HashMap<String, Object> map) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.getCircleDynamicList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<CircleDynamicListBean>() {
                    @Override
                    public void accept(CircleDynamicListBean circleDynamicListBean) throws Exception {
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

    /**
     * The accusation result is typed as DeleteCircleDynamicBean and forwarded to
     * saveAccusationSuccess as it is.
     */
    @Override
    public void saveAccusation(HashMap<String, Object> map) {
        if (!isViewAttached()){
            return;
        }
        model.saveAccusation(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<DeleteCircleDynamicBean>() {
                    @Override
                    public void accept(DeleteCircleDynamicBean deleteCircleDynamicBean) throws Exception {
                        mView.saveAccusationSuccess(deleteCircleDynamicBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);

                    }
                });
    }
}
