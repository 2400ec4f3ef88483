/*
 * Topic-detail presenter with five network actions through TopicDetailsModel: the topic detail, a
 * circle dynamic list, a dynamic like, the accusation dictionary and saving an accusation. Each
 * method returns early when no view is attached. Otherwise it passes the caller's map to the model
 * unchanged, composes RxScheduler.Flo_io_main() and binds the subscription with bindAutoDispose().
 * The bean then goes to a method-specific view callback, or the Throwable goes to the shared
 * onError. Only the two load methods show a loading indicator; the like, dictionary and accusation
 * calls run without one.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.CircleDynamicLikeBean;
import com.app.youqu.bean.CircleDynamicListBean;
import com.app.youqu.bean.CircleTopicDetailBean;
import com.app.youqu.bean.DeleteCircleDynamicBean;
import com.app.youqu.contract.TopicDetailsContract;
import com.app.youqu.model.TopicDetailsModel;
import com.app.youqu.utils.netutils.RxScheduler;
import com.app.youqu.view.activity.PostDataBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class TopicDetailsPresenter extends BasePresenter<TopicDetailsContract.View> implements TopicDetailsContract.Presenter {

    /**
     * Created with the presenter and used by all five requests.
     */
    private TopicDetailsModel model = new TopicDetailsModel();

    @Override
    public void getCircleTopicDetail(HashMap<String, Object> map) {
        // Shared early return: with no view attached, no request starts and no callback fires.
        if (!isViewAttached()) {
            return;
        }

        // Paired with hideLoading in both callbacks below, so the indicator is cleared on success
        // and on failure.
        mView.showLoading();
        model.getCircleTopicDetail(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<CircleTopicDetailBean>() {
                    @Override
                    public void accept(CircleTopicDetailBean circleTopicDetailBean) throws Exception {
                        mView.hideLoading();
                        mView.getCircleTopicDetailSuccess(circleTopicDetailBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        mView.onError(throwable);
                    }
                });
    }

    @Override
    public void saveCircleDynamicLike(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }

        // No loading indicator here; the like result goes straight to
        // saveCircleDynamicLikeSuccess.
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

    @Override
    public void getCircleDynamicList(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }

        // Same loading pattern as getCircleTopicDetail: the indicator is hidden first, then the
        // list bean goes to getCircleDynamicListSuccess or the error to onError.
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

    @Override
    public void getAccusationDictionary(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }

        // The dictionary arrives as a PostDataBean, a type imported from the activity package, and
        // is handed to getAccusationDictionarySuccess without inspection.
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

    @Override
    public void saveAccusation(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }

        // The accusation response is typed as DeleteCircleDynamicBean, the same bean
        // UnpublishedPresenter uses for deletion, and goes unchanged to saveAccusationSuccess.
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
