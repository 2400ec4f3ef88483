/*
 * Drives a screen that resets an account password by phone number. The user asks for an SMS code,
 * then submits that code with a new password entered twice. Clicks are checked here; input that
 * passes is sent to RecoverPasswordPresenter as a parameter map, together with the intent's type,
 * and the presenter reports back through the loading, error and success callbacks. The click
 * handlers need initView to have created the presenter, and showLoading and hideLoading need
 * initLoadDialog to have built mSubmitHud.
 */
package com.app.youqu.view.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.ModifyPasswordBean;
import com.app.youqu.bean.VerificationCodeBean;
import com.app.youqu.contract.RecoverPasswordContract;
import com.app.youqu.presenter.RecoverPasswordPresenter;
import com.app.youqu.utils.CountDownTimerUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.weight.EditSetUpItem;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;

public class RecoverPasswordActivity extends BaseMvpActivity<RecoverPasswordPresenter> implements View.OnClickListener ,RecoverPasswordContract.View{
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.item_verCord)
    EditSetUpItem itemVerCord;
    @BindView(R.id.item_newPsd)
    EditSetUpItem itemNewPsd;
    @BindView(R.id.item_confirmPsd)
    EditSetUpItem itemConfirmPsd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Holds the "type" intent extra, or -1 when it is absent. It is sent with both presenter
     * requests, and only the value 2 changes the title here.
     */
    private int type;
    /**
     * Countdown label inside itemVerCord, cached by initView so that onVerificationCodeSuccess can
     * hand it to the timer.
     */
    private TextView tvVerificationCode;
    /**
     * Non-cancellable progress dialog. It is null until initLoadDialog runs, so calling
     * showLoading or hideLoading before that would throw.
     */
    private KProgressHUD mSubmitHud;
    @Override
    public int getContentViewId() {
        return R.layout.layout_recoverpassword;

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
    public void onError(Throwable error) {
        ToastUtil.showErrorToast(error);
    }

    @Override
    public void initView() {
        type=getIntent().getIntExtra("type",-1);
        if (type==2){
            textTitle.setText("找回密码");
        }
        // mPresenter stays null until this line runs, so clicks handled before initView would
        // fail.
        mPresenter=new RecoverPasswordPresenter();
        mPresenter.attachView(this);
        tvVerificationCode = itemVerCord.getTv_verificationCode();
        // The click target for sending a code is the layout around the label, so onClick matches
        // it by R.id.ll_verificationCode.
        itemVerCord.getLl_verificationCode().setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        buttonBackward.setOnClickListener(this);
    }

    @Override
    public void initLoadDialog() {
        ImageView imageView=new ImageView(this);
        // The background must be set before getBackground is read, and the cast below only holds
        // if that drawable resource is an AnimationDrawable.
        imageView.setBackgroundResource(R.drawable.loading_animation);
// 通过ImageView的对象拿到骨架动画
        AnimationDrawable drawable= (AnimationDrawable) imageView.getBackground();
// 开始播放动画
        drawable.start();
        mSubmitHud=KProgressHUD.create(this)
                .setLabel(getString(R.string.loadingText))
                .setCustomView(imageView)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(false);
    }

    @Override
    public void onFinish() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields after super.onCreate returns; they are null until then.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward:
                finish();
                break;
            case R.id.btn_confirm:
                // Checks run in order and stop at the first failure, each showing a toast. The
                // phone must be exactly 11 characters after trimming, the code must be non-empty,
                // both passwords must be non-empty, and then the two passwords must match. For
                // example, a 10-character phone stops at the first check even when every other
                // field is filled in.
                String phonNumber = edtMobile.getText().toString().trim();
                String verificationCode = itemVerCord.getEdtContent().getText().toString().trim();
                String newPsd = itemNewPsd.getEdtContent().getText().toString().trim();
                String confirmPsd = itemConfirmPsd.getEdtContent().getText().toString().trim();
                if (TextUtils.isEmpty(phonNumber) || phonNumber.length() != 11) {
                    ToastUtil.showToast("请输入11位数的手机号");
                } else if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtil.showToast("请输入短信验证码");
                } else if (TextUtils.isEmpty(newPsd) || TextUtils.isEmpty(confirmPsd)) {
                    ToastUtil.showToast("密码不能为空");
                } else if (newPsd.equals(confirmPsd)) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("phoneNum", phonNumber);
                    params.put("captcha", verificationCode);
                    params.put("uspwd", newPsd);
                    mPresenter.recoverPassword(type,params);
                } else {
                    ToastUtil.showToast("两次密码不一致,请检查");
                }
                break;
            case R.id.ll_verificationCode:
                // Uses a new variable name because the whole switch body is one scope that already
                // holds phonNumber from the confirm case. The same 11-character check is then
                // applied before a code is requested.
                String phonNumber1 = edtMobile.getText().toString().trim();
                if (TextUtils.isEmpty(phonNumber1) || phonNumber1.length() != 11) {
                    ToastUtil.showToast("请输入11位数的手机号");
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("phoneNum", phonNumber1);
                    mPresenter.sendMobileCode(type,params);
                }
                break;
        }
    }

    @Override
    public void onVerificationCodeSuccess(VerificationCodeBean bean) {
        // Only response code 10000 starts the countdown on the code label, with a 60000 ms span
        // and a 1000 ms step. Any other code shows the server message and leaves the label as it
        // is.
        if (10000==bean.getCode()) {
            ToastUtil.showToast("验证码发送成功");
            new CountDownTimerUtils(tvVerificationCode, 60000, 1000).start();
        } else {
            ToastUtil.showToast(bean.getMessage());
        }
    }

    @Override
    public void RecoverPsdSuccess(ModifyPasswordBean bean) {
        // On success the activity closes itself. On any other code it stays open with the entered
        // values, so the user can retry.
        if (10000==bean.getCode()){
            ToastUtil.showToast("密码修改成功");
            finish();
        }else {
            ToastUtil.showToast(bean.getMessage());
        }
    }
}
