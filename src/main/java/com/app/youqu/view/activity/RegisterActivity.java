/*
 * Drives account sign-up by phone. It checks input, asks RegisterPresenter for an SMS code and
 * then for registration, and on success opens RegisterJoinGroupActivity with the mobile and
 * password. A request token kept through SharedUtils under "reqToken" links these calls:
 * onVerificationCodeSuccess and onDevidReqTokenSuccess store it, and the send-code click reads it
 * back. The same screen also toggles password visibility and opens the agreement page in
 * WebActivity.
 */
package com.app.youqu.view.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.RegisterBean;
import com.app.youqu.bean.ReqTokenBean;
import com.app.youqu.contract.RegisterContract;
import com.app.youqu.presenter.RegisterPresenter;
import com.app.youqu.utils.CountDownTimerUtils;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.netutils.RetrofitClient;
import com.app.youqu.view.activity.web.WebActivity;
import com.app.youqu.weight.EditSetUpItem;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View, View.OnClickListener {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.item_mobile)
    EditSetUpItem itemMobile;
    @BindView(R.id.item_verCord)
    EditSetUpItem itemVerCord;
    @BindView(R.id.item_newPsd)
    EditSetUpItem itemNewPsd;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    private TextView tvVerificationCode;
    /**
     * True while the password is shown as clear text. It starts false to match a masked field and
     * is changed only by the visibility toggle.
     */
    private boolean showPwd = false;
    /**
     * The visibility icon and the edit box are taken from itemNewPsd in initView and kept here, so
     * the toggle does not look them up on every click.
     */
    private ImageView psdIsShow;
    private EditText edtContent;
    private KProgressHUD mSubmitHud;
    private static final String TAG = "RegisterActivity";

    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);
        buttonBackward.setOnClickListener(this);
        llLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        tvVerificationCode = itemVerCord.getTv_verificationCode();
        // Caps the mobile entry at 11 characters and the code at 6, which matches the exact-length
        // phone check in onClick.
        itemMobile.setMaxLength(11);
        itemVerCord.setMaxLength(6);
        itemVerCord.getLl_verificationCode().setOnClickListener(this);
        llAgreement.setOnClickListener(this);
        psdIsShow = itemNewPsd.getPsdIsShow();
        psdIsShow.setOnClickListener(this);
        edtContent = itemNewPsd.getEdtContent();

    }

    @Override
    public void initLoadDialog() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.loading_animation);
// 通过ImageView的对象拿到骨架动画
        AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
// 开始播放动画
        drawable.start();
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
    public void onError(Throwable error) {
        ToastUtil.showErrorToast(error);
    }

    @Override
    public void onVerificationCodeSuccess(ReqTokenBean bean) {
        // Code 10000 starts the countdown (60000 ms span, 1000 ms step) and replaces the stored
        // request token with the one in the response. The result object is read only on this
        // branch.
        if (10000 == bean.getCode()) {
            new CountDownTimerUtils(tvVerificationCode, 60000, 1000).start();
            ToastUtil.showToast("短信发送成功");
            new SharedUtils().saveShared("reqToken", bean.getResultObject().getReqToken(), this);
        } else if (23001 == bean.getCode()) {
            ToastUtil.showToast("短信发送失败,请重新再试");
            // fetch a fresh request token for the next attempt
            mPresenter.saveDevidReqToken();
        } else {
            ToastUtil.showToast(bean.getMessage());
        }
    }

    @Override
    public void onRegisterSuccess(RegisterBean bean) {
        // The mobile and password are read from the fields again at this point, so any edits made
        // while the request was in flight are what gets passed on. This activity is not finished
        // here, so pressing back returns to it.
        if (10000 == bean.getCode()) {
            ToastUtil.showToast("注册成功");
            Intent intent = new Intent(this, RegisterJoinGroupActivity.class);
            intent.putExtra("mobile", itemMobile.getEdtContent().getText().toString().trim());
            intent.putExtra("password", itemNewPsd.getEdtContent().getText().toString().trim());
            startActivity(intent);


        } else {
            ToastUtil.showToast(bean.getMessage());
        }
    }

    @Override
    public void onDevidReqTokenSuccess(ReqTokenBean bean) {
        // The stored token is overwritten only on code 10000. Otherwise the previous value stays
        // in place for the next send-code click.
        if (10000 == bean.getCode()) {
            new SharedUtils().saveShared("reqToken", bean.getResultObject().getReqToken(), this);
            Log.e(TAG, "onDevidReqTokenSuccess");
        } else {
            ToastUtil.showToast("请求失败");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                // Checks stop at the first failure. The phone must be exactly 11 characters after
                // trimming, the code must be non-empty, and the password must be at least 6
                // characters. For example, a 5-character password gets the length toast and no
                // request is sent.
                if (TextUtils.isEmpty(itemMobile.getEdtContent().getText().toString().trim()) || itemMobile.getEdtContent().getText().toString().trim().length() != 11) {
                    ToastUtil.showToast("请输入11位的手机号");
                } else if (TextUtils.isEmpty(itemVerCord.getEdtContent().getText().toString().trim())) {
                    ToastUtil.showToast("请输入短信验证码");
                } else if (TextUtils.isEmpty(itemNewPsd.getEdtContent().getText().toString().trim()) || itemNewPsd.getEdtContent().getText().toString().trim().length() < 6) {
                    ToastUtil.showToast("请输入6位以上的密码");
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    // This request names the phone field phoneno, while the send-code request uses
                    // phoneNum.
                    params.put("phoneno", itemMobile.getEdtContent().getText().toString().trim());
                    params.put("captcha", itemVerCord.getEdtContent().getText().toString().trim());
                    params.put("uspwd", itemNewPsd.getEdtContent().getText().toString().trim());
                    mPresenter.register(params);
                }
                break;
            case R.id.button_backward:
                finish();
                break;
            case R.id.ll_verificationCode:
                // Applies the same phone check as registration. The stored reqToken is attached
                // exactly as getShared returns it, including before any token has been saved.
                if (TextUtils.isEmpty(itemMobile.getEdtContent().getText().toString().trim()) || itemMobile.getEdtContent().getText().toString().trim().length() != 11) {
                    ToastUtil.showToast("请输入11位的手机号");
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("phoneNum", itemMobile.getEdtContent().getText().toString().trim());
                    params.put("reqToken", new SharedUtils().getShared("reqToken", this));
                    mPresenter.sendMobileCode(params);
                }
                break;
            // Flips showPwd and sets the icon and the input type together, so the three stay in
            // step. Both input types keep TYPE_CLASS_TEXT; only the password variation changes.
            case R.id.img_visible:
                if (showPwd) {
                    showPwd = false;
                    psdIsShow.setImageResource(R.mipmap.login_icon_invisible);
                    edtContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    showPwd = true;
                    psdIsShow.setImageResource(R.mipmap.login_icon_visible);
                    edtContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            // Going to login simply closes this screen, just like the back button.
            case R.id.ll_login:
                finish();
                break;
            case R.id.ll_agreement:
                Intent intent = new Intent(this, WebActivity.class);
                // The agreement page URL is the Retrofit base URL with a fixed relative path
                // appended.
                intent.putExtra("baseUrl", RetrofitClient.getBaseUrl() + "dist/yqxy.html");
                intent.putExtra("title", "协议声明");
                startActivity(intent);
                break;

        }
    }
}
