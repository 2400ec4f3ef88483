/*
 * Declares the roles for saving a repair appointment request: one Model call yields a Flowable of
 * RepairGardenBean, and the View receives that bean in onSaveSuccess.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.RepairGardenBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface RepairGardenContract {

    interface Model {
        Flowable<RepairGardenBean> saveRepairAppointmentBuy(HashMap<String, Object> params);
    }

    interface View extends BaseView {
        void onSaveSuccess(RepairGardenBean mBean);
    }

    interface Presenter {
        void saveRepairAppointmentBuy(HashMap<String, Object> params);
    }
}
