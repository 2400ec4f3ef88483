/*
 * Runs the settings screen: it shows the cache size, clears the cache, opens the password,
 * phone-number and feedback screens, logs out, and toggles push notifications. initView creates
 * and attaches the presenter, which reports back through the contract callbacks. The push switch
 * combines two things: the system notification permission, kept in notificationEnabled, and a
 * stored "notice" flag. Every state the switch settles on is sent to the server through
 * controlPush. The permission is queried again in onRestart, so returning from the system settings
 * updates the switch.
 */
package com.app.youqu.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.IsPushBean;
import com.app.youqu.bean.LoginOutBean;
import com.app.youqu.contract.SetUpContract;
import com.app.youqu.presenter.SetUpPresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.weight.IssueTaskItem;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;

public class SetUpActivity extends BaseMvpActivity<SetUpPresenter> implements View.OnClickListener ,SetUpContract.View{

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_loginOut)
    Button btnLoginOut;
    @BindView(R.id.item_modifyPsd)
    IssueTaskItem itemModifyPsd;
    @BindView(R.id.item_modifyMobile)
    IssueTaskItem itemModifyMobile;
    @BindView(R.id.item_feedback)
    IssueTaskItem itemFeedBack;
    @BindView(R.id.item_clearCache)
    IssueTaskItem itemClearCache;
    @BindView(R.id.iv_noname)
    ImageView pushSwitch;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private AlertDialog mAlertDialog;

    /**
     * Result of the last permission check. It is false until onNoticePermissions first runs, so a
     * tap before then shows the settings prompt.
     */
    private boolean notificationEnabled;

    /**
     * Built in initLoadDialog; showLoading and hideLoading assume that has already run.
     */
    private KProgressHUD mSubmitHud;

    private SharedUtils sharedUtils = new SharedUtils();


    @Override
    public void showLoading() {
        mSubmitHud.show();
    }

    @Override
    public void hideLoading() {
        mSubmitHud.dismiss();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void initLoadDialog() {
        // The loading animation is an AnimationDrawable background on a plain ImageView, started
        // here and shown as the HUD's custom view. Because the HUD is not cancellable, only
        // hideLoading closes it.
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
        mSubmitHud = KProgressHUD.create(this)
                .setLabel(getString(R.string.loadingText))
                .setCustomView(imageView)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(false);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setup;
    }

    @Override
    public void initView() {
        // The presenter is attached before the requests below, because their results come back
        // through this view's callbacks.
        mPresenter = new SetUpPresenter();
        mPresenter.attachView(this);

        mPresenter.getCacheSize();
        mPresenter.getNoticePermissions(this);
        textTitle.setText("设置");

        buttonBackward.setOnClickListener(this);
        btnLoginOut.setOnClickListener(this);
        itemModifyPsd.setOnClickListener(this);
        itemFeedBack.setOnClickListener(this);
        itemModifyMobile.setOnClickListener(this);
        itemClearCache.setOnClickListener(this);
        pushSwitch.setOnClickListener(this);
    }

    @Override
    public void updatePushStatusSuccess(IsPushBean isPushBean) {

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.button_backward:
                finish();
                break;
            case R.id.btn_loginOut:
                HashMap<String, Object> params = new HashMap<>();
                // The logout request carries only the stored user id.
                params.put("userId", sharedUtils.getShared_info("userId", this));
                mPresenter.loginOut(params);
                break;
            case R.id.item_modifyPsd:
                intent = new Intent(this, ModifyPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.item_modifyMobile:
                startActivity(new Intent(this, ChangeMobileActivity.class));
                break;
            case R.id.item_feedback:
                intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.item_clearCache:
                mPresenter.clearCache();
                break;
            case R.id.iv_noname: //开启关闭通知控制推送
                // With permission granted, a tap flips the stored flag, swaps the switch image and
                // reports the new state. For example, a stored true becomes false, the closed icon
                // is shown and "N" is sent.
                if(notificationEnabled){
                    boolean noticeBoolean = sharedUtils.getShared_boolean("notice",this);
                    if (noticeBoolean) {
                        sharedUtils.saveShared_boolean("notice",false, this);
                        pushSwitch.setImageResource(R.mipmap.icon_switch_close);
                        controlPush("N");
                    } else {
                        sharedUtils.saveShared_boolean("notice",true,this);
                        pushSwitch.setImageResource(R.mipmap.icon_switch_open);
                        controlPush("Y");
                    }
                }else {
                   // Without the system permission, the tap does not change the stored flag.
                   // Instead, a dialog points the user to the system settings, and its positive
                   // button opens them through toSetting.
                   mAlertDialog = new AlertDialog.Builder(this)
                            .setTitle("打开“系统设置”-点击“通知”-选择“幼趣APP-启用“允许通知”")
                            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    toSetting();
                                    mAlertDialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mAlertDialog.dismiss();
                                }
                            }).create();
                    mAlertDialog.show();
                }
                break;
        }
    }

    @Override
    public void onLoginOutSuccess(LoginOutBean loginOutBean) {
        ToastUtil.showToast(loginOutBean.getMessage());
        // Only code 10000 counts as success. On success the stored user info is cleared, all
        // activities are closed and the login screen opens. Any other code just shows the message.
        if (10000 == loginOutBean.getCode()) {
            sharedUtils.clearShared_info(this);
            removeALLActivity();
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void setCacheSize(String size) {
        itemClearCache.setContent(size,false);
    }

    @Override
    public void clearCache(String size) {
        itemClearCache.setContent(size,false);
    }

    @Override
    public void onNoticePermissions(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
        if(notificationEnabled){
            if (sharedUtils.getShared_boolean("notice",this)) {
                pushSwitch.setImageResource(R.mipmap.icon_switch_open);
                controlPush("Y");
            } else {
                pushSwitch.setImageResource(R.mipmap.icon_switch_close);
                controlPush("N");
            }
        }else {
            pushSwitch.setImageResource(R.mipmap.icon_switch_close);
            sharedUtils.saveShared_boolean("notice",false,this);
            controlPush("N");
        }
    }

    //跳转系统设置权限设置页面
    private void toSetting() {
        Intent intent = new Intent();
        // Starts the settings screen in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API level 9, the app-details settings action with a "package" URI of this app's
        // name opens its own settings page. The other branch addresses the settings app's
        // component directly and passes the package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads the permission on return, for example from the page opened by toSetting, so the
        // switch reflects any change made there.
        mPresenter.getNoticePermissions(this);
    }

    //推送状态
    private void controlPush(String onOff) {
        // The request carries the stored user id, the stored device token, the "Y" or "N" state
        // and the fixed client type "android".
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", sharedUtils.getShared_info("userId", this));
        map.put("deviceToken", sharedUtils.getShared("deviceToken", this));
        map.put("onOff", onOff);
        map.put("ctype", "android");
        mPresenter.updatePushStatus(map);

    }
}
