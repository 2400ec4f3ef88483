/*
 * Loads and deletes browse-history records for the attached view. The request map goes to
 * MyBrowseModel, and the result comes back to the view as a callback. Both methods take the same
 * path: check that a view is attached, show loading, pass the model stream through
 * RxScheduler.Flo_io_main, and bind it to the view's AutoDispose scope. They then hide loading and
 * report either the bean or the throwable. The list result arrives as a MyCollectionBean, the same
 * bean type the collection presenter delivers.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.DeleteBrowseRecordBean;
import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.contract.MyBrowseContract;
import com.app.youqu.model.MyBrowseModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class MyBrowsePresenter extends BasePresenter<MyBrowseContract.View> implements MyBrowseContract.Presenter {

    /**
     * Created with the presenter and never replaced here, so both requests use this one model
     * instance.
     */
    private MyBrowseModel model = new MyBrowseModel();

    @Override
    public void getMyBrowseList(HashMap<String, Object> map) {
        // With no attached view, no request is sent and no callback fires, so the caller gets no
        // signal either way.
        if (isViewAttached()) {
            mView.showLoading();
            model.getMyBrowseList(map)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<MyCollectionBean>() {
                        @Override
                        public void accept(MyCollectionBean myCollectionBean) throws Exception {
                            // hideLoading runs before the success callback. If that callback
                            // throws, RxJava routes the exception to the error consumer below,
                            // which hides loading again and calls onError.
                            mView.hideLoading();
                            mView.onGetMyBrowseListSuccess(myCollectionBean);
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
    public void deleteMyBrowse(HashMap<String, Object> map) {
        if (isViewAttached()) {
            mView.showLoading();
            model.deleteMyBrowse(map)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<DeleteBrowseRecordBean>() {
                        @Override
                        public void accept(DeleteBrowseRecordBean deleteBrowseRecordBean) throws Exception {
                            mView.hideLoading();
                            mView.onDeleteMyBrowseSuccess(deleteBrowseRecordBean);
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
}
