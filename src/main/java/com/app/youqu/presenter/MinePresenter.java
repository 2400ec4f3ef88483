/*
 * Backs the personal page of a MineContract.View with MineModel through two requests. Personal
 * information shows and hides the loading indicator, while the unread message count runs without
 * it. Both go through the attached-view check, RxScheduler.Flo_io_main and the view's
 * bindAutoDispose converter, and end in a success callback or onError.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.PersonInformationBean;
import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.contract.MineContract;
import com.app.youqu.model.MineModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {
    /**
     * A single model instance, shared by both requests.
     */
    private MineModel mineModel=new MineModel();
    /**
     * hideLoading comes first on both outcomes, so the indicator shown above is closed whichever
     * way the request ends, then the bean or Throwable is passed on.
     */
    @Override
    public void getPersonInformation(HashMap<String, Object> map) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        mineModel.getPersonInformation(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<PersonInformationBean>() {
                    @Override
                    public void accept(PersonInformationBean personInformationBean) throws Exception {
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

    /**
     * Runs without the loading indicator, and the count bean goes to onGetUnReadMsgCount
     * unchanged.
     */
    @Override
    public void getUnReadMsgCount(HashMap<String, Object> map) {
        if (!isViewAttached()){
            return;
        }
        mineModel.getUnReadMsgCount(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<UnReadMsgCountBean>() {
                    @Override
                    public void accept(UnReadMsgCountBean unReadMsgCountBean) throws Exception {
                        mView.onGetUnReadMsgCount(unReadMsgCountBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);

                    }
                });
    }

}
