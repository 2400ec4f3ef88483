/*
 * Mixes remote and local settings work. Logout and push-status updates go to the remote API as
 * Flowables, while the notification check runs synchronously against the device's notification
 * settings.
 */
package com.app.youqu.model;

import android.support.v4.app.NotificationManagerCompat;

import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.IsPushBean;
import com.app.youqu.bean.LoginOutBean;
import com.app.youqu.contract.SetUpContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class SetUpModel implements SetUpContract.Model {

    @Override
    public Flowable<LoginOutBean> loginOut(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().loginOut(params);
    }

    @Override
    public Flowable<IsPushBean> updatePushStatus(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().updatePushStatus(params);
    }

    @Override
    public boolean getNoticePermissions(BaseMvpActivity context) {
        // areNotificationsEnabled reports whether notifications are enabled for this app in the
        // system settings, and it gets the Context it needs from the activity passed in.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();

    }

    @Override
    public String getCache() {
        return null;
    }

    @Override
    public String clearCache() {
        return null;
    }
}
