/*
 * Presenter that issues a circle dynamic list request and a delete request through
 * UnpublishedModel. Both methods follow the same pattern: skip everything if no view is attached,
 * show the loading indicator, and run the model's stream through RxScheduler.Flo_io_main() and
 * bindAutoDispose(). They then hide the indicator before handing the bean or Throwable to the
 * view.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.CircleDynamicListBean;
import com.app.youqu.bean.DeleteCircleDynamicBean;
import com.app.youqu.contract.UnpublishedContract;
import com.app.youqu.model.UnpublishedModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class UnpublishedPresenter extends BasePresenter<UnpublishedContract.View> implements UnpublishedContract.Presenter {

    /**
     * Created with the presenter; both requests go through this instance.
     */
    private UnpublishedModel model = new UnpublishedModel();

    @Override
    public void getCircleDynamicList(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }

        // List results reach getCircleDynamicListSuccess only after hideLoading, and an error also
        // hides the indicator first, then goes to onError.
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
    public void deleteCircleDynamic(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }

        // The delete is shown as loading too, and hideLoading in both callbacks clears it whether
        // the request succeeds or errors.
        mView.showLoading();
        model.deleteCircleDynamic(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<DeleteCircleDynamicBean>() {
                    @Override
                    public void accept(DeleteCircleDynamicBean deleteCircleDynamicBean) throws Exception {
                        mView.hideLoading();
                        // The DeleteCircleDynamicBean is passed on as-is; this presenter removes
                        // nothing from any list itself.
                        mView.deleteCircleDynamicSuccess(deleteCircleDynamicBean);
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
