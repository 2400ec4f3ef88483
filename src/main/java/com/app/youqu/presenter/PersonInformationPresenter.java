/*
 * Reads and updates the user's personal information by passing request maps to
 * PersonInformationModel and returning the outcome to the attached view. Both calls follow one
 * sequence. They skip the request if no view is attached, show loading, transform the model stream
 * with RxScheduler.Flo_io_main, and bind it to the view's AutoDispose scope. They then hide
 * loading and deliver the bean or the throwable. Read and update results arrive through separate
 * success callbacks, but failures share onError.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.EditPersonInformationBean;
import com.app.youqu.bean.PersonInformationBean;
import com.app.youqu.contract.PersonInformationContract;
import com.app.youqu.model.PersonInformationModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PersonInformationPresenter extends BasePresenter<PersonInformationContract.View> implements PersonInformationContract.Presenter {

    /**
     * A single model instance serves both requests for the presenter's whole life.
     */
    private PersonInformationModel model = new PersonInformationModel();

    @Override
    public void getPersonInformation(HashMap<String, Object> map) {
        // Only an attached view gets a request; otherwise the call is a no-op.
        if (isViewAttached()) {
            mView.showLoading();
            model.getPersonInformation(map)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<PersonInformationBean>() {
                        @Override
                        public void accept(PersonInformationBean personInformationBean) throws Exception {
                            // Loading is hidden before the data is delivered. If the callback
                            // throws, RxJava passes the exception to the error consumer, so the
                            // view also receives onError.
                            mView.hideLoading();
                            mView.getPersonInformationSuccess(personInformationBean);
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
    public void updatePersonInformation(HashMap<String, Object> map) {
        if (isViewAttached()) {
            mView.showLoading();
            // The map is sent unchanged. The view gets the EditPersonInformationBean, and the
            // presenter does not call getPersonInformation afterwards to refresh.
            model.updatePersonInformation(map)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<EditPersonInformationBean>() {
                        @Override
                        public void accept(EditPersonInformationBean editPersonInformationBean) throws Exception {
                            mView.hideLoading();
                            mView.onUpdatePersonInformationSuccess(editPersonInformationBean);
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
