/*
 * Submits a repair appointment purchase by passing the caller's map to a RepairGardenModel and
 * reporting the RepairGardenBean or the Throwable to the attached view. The request goes through
 * RxScheduler.Flo_io_main() and the view's bindAutoDispose() converter, and no loading indicator
 * is shown here.
 */
package com.app.youqu.presenter;

import com.app.youqu.base.BasePresenter;
import com.app.youqu.bean.RepairGardenBean;
import com.app.youqu.contract.RepairGardenContract;
import com.app.youqu.model.RepairGardenModel;
import com.app.youqu.utils.netutils.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class RepairGardenPresenter extends BasePresenter<RepairGardenContract.View> implements RepairGardenContract.Presenter {
    private RepairGardenModel model=new RepairGardenModel();
    @Override
    public void saveRepairAppointmentBuy(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        model.saveRepairAppointmentBuy(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<RepairGardenBean>() {
                               @Override
                               public void accept(RepairGardenBean repairGardenBean) throws Exception {
                                   // Success does not call hideLoading here while failure does, so
                                   // this class clears an indicator shown by the caller only on
                                   // error.
                                   mView.onSaveSuccess(repairGardenBean);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.hideLoading();
                                mView.onError(throwable);
                            }
                        });
    }
}
