/*
 * Reads the member center and changes the user group through two separate forwards to
 * RetrofitClient's API.
 */
package com.app.youqu.model;

import com.app.youqu.bean.MemberCenterBean;
import com.app.youqu.bean.UpdateUserGroupBean;
import com.app.youqu.contract.ManagerTypeContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class ManagerTypeModel implements ManagerTypeContract.Model {
    @Override
    public Flowable<MemberCenterBean> getMemberCenter(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getMemberCenter(params);

    }

    @Override
    public Flowable<UpdateUserGroupBean> updateUserGroup(HashMap<String, Object> params) {
        // The group change goes through updateUserGroup. The model does not re-read the member
        // center afterwards, so the caller must request it again to see the new group.
        return RetrofitClient.getInstance().getApi().updateUserGroup(params);
    }
}
