/*
 * Runs the login screen. A tap on the login button checks that the trimmed mobile and password are
 * not blank, then passes them to the presenter. The presenter reports back through onSuccess or
 * onError. Result code 10000 stores the user's profile with SharedUtils, sends a device-token
 * request and replaces this screen with MainActivity. Codes 20006 and 20007 open other screens and
 * leave this one open. initView creates the presenter, and initLoadDialog builds the progress HUD;
 * both must run before any click or before showLoading or hideLoading is called.
 */
package com.app.youqu.view.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.LoginBean;
import com.app.youqu.contract.LoginContract;
import com.app.youqu.presenter.LoginPresenter;
import com.app.youqu.utils.AppUtils;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.activity.register.RevokeApplyActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;

/**
 * Implements LoginContract.View so the attached presenter can report back here, and handles its
 * own clicks through View.OnClickListener.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {

    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.forgetPsd)
    TextView forgetPsd;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Built in initLoadDialog and used by showLoading and hideLoading without a null check, so it
     * must exist before either is called.
     */
    private KProgressHUD mSubmitHud;
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * Request body for saveDeviceToken, kept as a field; each successful login puts the same four
     * keys again, overwriting the old values.
     */
    private HashMap<String, Object> map = new HashMap<>();

    @Override
    public void initView() {
        // The presenter is created and attached before the click listeners are set, so a login tap
        // always finds mPresenter ready.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        btnLogin.setOnClickListener(this);
        forgetPsd.setOnClickListener(this);
        register.setOnClickListener(this);
    }

    @Override
    public void initLoadDialog() {
        // The animation starts on a detached ImageView, which then becomes the HUD's custom view;
        // setCancellable(false) stops the user from dismissing it.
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
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void onSuccess(LoginBean loginBean) {
        // Any code other than 10000 shows the server's message, including 20006 and 20007, which
        // then also navigate below.
        if(loginBean.getCode() == 10000){
            ToastUtil.showToast("登录成功");
        }else {
            ToastUtil.showToast(loginBean.getMessage());
        }
        // Only three codes lead anywhere; with any other code the user stays on this screen after
        // the toast.
        switch (loginBean.getCode()){
            case 10000:
                // The mobile is taken from the input field rather than the response; the other
                // values come from getResultObject, which must be non-null for this code.
                sharedUtils.saveShared_info("userId",loginBean.getResultObject().getUserId(),this);
                sharedUtils.saveShared_info("mobile",edtMobile.getText().toString().trim(),this);
                sharedUtils.saveShared_info("isLogon","Y",this);
                sharedUtils.saveShared_info("userType",loginBean.getResultObject().getUserType(),this);
                sharedUtils.saveShared_info("nickName",loginBean.getResultObject().getNickName(),this);
                sharedUtils.saveShared_info("kindergartenName",loginBean.getResultObject().getKindergartenName(),this);
                sharedUtils.saveShared_info("avatar",loginBean.getResultObject().getPortrait(),this);
                map.put("userId",loginBean.getResultObject().getUserId());
                // Sends whatever value is currently stored under "deviceToken".
                map.put("deviceToken",sharedUtils.getShared("deviceToken",this));
                map.put("sysInfo","Android");
                map.put("cAppVersion", AppUtils.getVersionName(this));
                // The token request is fired and the screen moves on at once, without waiting for
                // its result.
                mPresenter.saveDeviceToken(map);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // Finishing removes login from the back stack, so pressing back in MainActivity
                // does not return here.
                LoginActivity.this.finish();
                break;
            case 20006://未加入幼儿园
                Intent intent20006 = new Intent(LoginActivity.this, RegisterJoinGroupActivity.class);
                // The login screen is not finished here, so backing out of the join screen returns
                // to it.
                intent20006.putExtra("mobile",getMobile());
                startActivity(intent20006);
                break;
            case 20007:
                Intent intent20007 = new Intent(LoginActivity.this, RevokeApplyActivity.class);
                // Both extras come from the response's result object, which must be non-null for
                // this code.
                intent20007.putExtra("kindergartenName",loginBean.getResultObject().getKindergartenName());
                intent20007.putExtra("userId",loginBean.getResultObject().getUserId());
                startActivity(intent20007);
                break;
        }
    }

    /**
     * Trimmed, so a field holding only spaces counts as empty in the login check.
     */
    private String getMobile(){
        return edtMobile.getText().toString().trim();
    }

    private String getPassword(){
        return edtPassword.getText().toString().trim();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_login:
                // Example: a mobile of "  " trims to "", so the toast shows and no request is
                // sent.
                if(TextUtils.isEmpty(getMobile())||TextUtils.isEmpty(getPassword())){
                    ToastUtil.showToast("帐号密码不能为空");
                    return;
                }
                mPresenter.login(getMobile(),getPassword());
                break;
            case R.id.forgetPsd:
                Intent intent = new Intent(LoginActivity.this, RecoverPasswordActivity.class);
                // Passes type 2 to the recovery screen, which reads it.
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            case R.id.register:
                startActivity(new Intent(LoginActivity.this,RegisterActivity.class));
                break;
        }
    }
}
