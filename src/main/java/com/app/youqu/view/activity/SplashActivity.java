/*
 * Runs the launch screen. It drops a duplicate launcher start, makes sure a device id is stored,
 * and records whether notifications are allowed. Then it asks the presenter for upload settings
 * and a request token. When the token arrives with code 10000, it is saved and the ad screen opens
 * after one second. A failed request sends the user to the login screen instead.
 */
package com.app.youqu.view.activity;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.QiniuyunUrlBean;
import com.app.youqu.bean.ReqTokenBean;
import com.app.youqu.contract.SplashContract;
import com.app.youqu.presenter.SplashPresenter;
import com.app.youqu.utils.GetDeviceid;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashContract.View {

    private Handler handler;

    private Runnable runnable;

    private static final String TAG = "SplashActivity";

    private SharedUtils sharedUtils = new SharedUtils();

    /**
     * Guards onError so that only the first error opens the login screen. After that the value is
     * 2, and later errors only show a toast.
     */
    private int intentNum = 1;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initLoadDialog() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
        if(intentNum == 1) {
            intentNum += 1;
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onSuccess(ReqTokenBean reqTokenBean) {
        // Any code other than 10000 only shows the message, and the screen stays where it is.
        if (10000 == reqTokenBean.getCode()) {
            sharedUtils.saveShared("reqToken", reqTokenBean.getResultObject().getReqToken(), this);
            Log.e(TAG, "onSuccess");
            GetIntoPage();
        } else {
            ToastUtil.showToast(reqTokenBean.getMessage());
        }
    }

    @Override
    public void onQiuNiuYunURLSuccess(QiniuyunUrlBean qiniuyunUrlBean) {
        if (10000 == qiniuyunUrlBean.getCode()) {
            // Both the image domain and the upload token must be non-empty; otherwise any
            // previously stored values are kept.
            if (!TextUtils.isEmpty(qiniuyunUrlBean.getResultObject().getImgDomain())
                    && !TextUtils.isEmpty(qiniuyunUrlBean.getResultObject().getToken())) {
                sharedUtils.saveShared_info("qiniuyunURL", qiniuyunUrlBean.getResultObject().getImgDomain(), this);
                sharedUtils.saveShared_info("qiniuyunToken", qiniuyunUrlBean.getResultObject().getToken(), this);
            }
        }
    }

    @Override
    public void initView() {

        // If this activity is not its task's root and was started as a launcher entry, this extra
        // instance finishes at once. In that case the id, permission and network steps below are
        // skipped.
        if (!isTaskRoot()) { //判断当前activity是不是所在任务栈的根
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        // The id is generated only once: a device id if one is available, otherwise a random UUID
        // prefixed with "UUID". Later launches reuse the stored value.
        if (TextUtils.isEmpty(sharedUtils.getShared("simserial",this))) {
            String simserial = GetDeviceid.id(this);
            if (!TextUtils.isEmpty(simserial)) {
                sharedUtils.saveShared("simserial",simserial,this);
            }else {
                String uuid = UUID.randomUUID().toString();
                sharedUtils.saveShared("simserial","UUID" + uuid,this);
            }
        }
        boolean notificationEnabled = isNotificationEnabled();
        // The stored "notice" flag is overwritten with the current permission on every launch.
        sharedUtils.saveShared_boolean("notice",notificationEnabled,this);
        mPresenter = new SplashPresenter();
        mPresenter.attachView(this);
        mPresenter.getQiniuyunURL();
        mPresenter.getReqToken();
    }

    @Override
    public void onFinish() {
        // Removes the delayed launch so the ad screen does not open after this hook has run.
        if (handler != null){
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * 跳转
     */
    public void GetIntoPage() {
        String isLogon = sharedUtils.getShared_info("isLogon", this);
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, StartupAdvertiseActivity.class);
                startActivity(intent);
                finish();
            }
        };
        // The ad screen opens one second after the token is saved, and this screen finishes then.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_splash;
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isNotificationEnabled() {

        // Reads AppOpsManager's OP_POST_NOTIFICATION field and checkOpNoThrow method by
        // reflection. It returns true only when the check gives MODE_ALLOWED. Any exception, such
        // as a missing field or method, yields false.
        AppOpsManager aom = (AppOpsManager) this.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = this.getApplicationInfo();
        String pkg = this.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class<?> appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field OP_POST_NOTIFICATIONField = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            int value = (int)OP_POST_NOTIFICATIONField.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(aom, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        } return false;
    }
}
