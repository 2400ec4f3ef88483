/*
 * Sends profile edits and fetches post data for EditPersonInformationContract.View via
 * EditPersonInformationModel. upDatePersonInformation shows loading around its request and reports
 * an EditPersonInformationBean, while getPostData runs with no loading state and reports a
 * PostDataBean. Both route failures to onError.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.EditPersonInformationBean;
import com.app.youqu.contract.EditPersonInformationContract;
import com.app.youqu.model.EditPersonInformationModel;
import com.app.youqu.utils.netutils.RxScheduler;
import com.app.youqu.view.activity.PostDataBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class EditPersonInformationPresenter extends BasePresenter<EditPersonInformationContract.View> implements EditPersonInformationContract.Presenter {
    /**
     * Single model instance shared by both requests.
     */
    private EditPersonInformationModel model = new EditPersonInformationModel();
    /**
     * Shows loading, sends the map, then hides loading before reporting success or error, so the
     * view's state is reset on either path.
     */
    @Override
    public void upDatePersonInformation(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.upDatePersonInformation(map).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<EditPersonInformationBean>() {
            @Override
            public void accept(EditPersonInformationBean bean) throws Exception {
                mView.hideLoading();
                mView.onUpDateSuccess(bean);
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
    public void getPostData(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        // This presenter method starts the request. The view's onPostDataSuccess receives the
        // PostDataBean only on success. No indicator is shown or hidden.
        model.getPostDataBean(map).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<PostDataBean>() {
            @Override
            public void accept(PostDataBean bean) throws Exception {
                mView.onPostDataSuccess(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Because no loading was shown, only onError is called here; a post-data failure
                // and an update failure look the same to the view.
                mView.onError(e);
            }
        });
    }
}
