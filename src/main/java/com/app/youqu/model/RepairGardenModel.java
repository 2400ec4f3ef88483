/*
 * Submits a repair appointment by passing the caller's parameter map to the remote API's
 * saveRepairAppointmentBuy call and returning its Flowable as is.
 */
package com.app.youqu.model;

import com.app.youqu.bean.RepairGardenBean;
import com.app.youqu.contract.RepairGardenContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class RepairGardenModel implements RepairGardenContract.Model {

    @Override
    public Flowable<RepairGardenBean> saveRepairAppointmentBuy(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().saveRepairAppointmentBuy(params);
    }
}
