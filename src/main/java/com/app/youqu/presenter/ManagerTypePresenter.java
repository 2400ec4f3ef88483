/*
 * Loads member center data and updates the user group for a ManagerTypeContract.View through
 * ManagerTypeModel. Both requests take a caller-built map, show the loading indicator, and go
 * through RxScheduler.Flo_io_main and the view's bindAutoDispose converter. They hide the
 * indicator before passing the result bean or the Throwable back. The model field is the only
 * state, and both methods share it.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.MemberCenterBean;
import com.app.youqu.bean.UpdateUserGroupBean;
import com.app.youqu.contract.ManagerTypeContract;
import com.app.youqu.model.ManagerTypeModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ManagerTypePresenter extends BasePresenter<ManagerTypeContract.View> implements ManagerTypeContract.Presenter {
    private ManagerTypeModel model=new ManagerTypeModel();
    /**
     * Member center data is forwarded to getMemberCenterSuccess unchanged; this presenter does not
     * inspect it.
     */
    @Override
    public void getMemberCenter(HashMap<String, Object> map) {
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.getMemberCenter(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<MemberCenterBean>() {
                    @Override
                    public void accept(MemberCenterBean memberCenterBean) throws Exception {
                        mView.hideLoading();
                        mView.getMemberCenterSuccess(memberCenterBean);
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
     * The success callback on the view is uodateUserGroupSuccess; the response is not checked
     * here, so any status inside the bean is left for the view to read.
     */
    @Override
    public void updateUserGroup(HashMap<String, Object> map) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.updateUserGroup(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<UpdateUserGroupBean>() {
                    @Override
                    public void accept(UpdateUserGroupBean updateUserGroupBean) throws Exception {
                        mView.hideLoading();
                        mView.uodateUserGroupSuccess(updateUserGroupBean);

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
