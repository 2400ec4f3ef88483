/*
 * Loads the personal information and the unread-message count for the mine page, as two
 * independent calls.
 */
package com.app.youqu.model;

import com.app.youqu.bean.PersonInformationBean;
import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.contract.MineContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class MineModel implements MineContract.Model {
    @Override
    public Flowable<PersonInformationBean> getPersonInformation(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getPersonInformation(params);
    }

    @Override
    public Flowable<UnReadMsgCountBean> getUnReadMsgCount(HashMap<String, Object> params) {
        // The same getUnReadMsgCount request used by HomeModel and the other unread-count models.
        return RetrofitClient.getInstance().getApi().getUnReadMsgCount(params);
    }
}
