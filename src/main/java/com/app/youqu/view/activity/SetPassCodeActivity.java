/*
 * Runs a two-step screen that sets a pass code for the signed-in user, whose mobile number and
 * userId come from SharedUtils. In step one, the user requests a captcha through the presenter and
 * types it in. "Next" checks only that the captcha is non-empty, then swaps llOne for llNext. In
 * step two, the code is typed twice and, if both entries match, submitted with the captcha and
 * phone number. The presenter answers through onSendCaptcha and onUpdatePassCode, and isFirst
 * tracks the step so that back returns to step one before leaving.
 */
package com.app.youqu.view.activity;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.UpdatePassCodeBean;
import com.app.youqu.bean.VerificationCodeBean;
import com.app.youqu.contract.SetPassCodeContract;
import com.app.youqu.presenter.SetPassCodePresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;

public class SetPassCodeActivity extends BaseMvpActivity<SetPassCodePresenter> implements View.OnClickListener, SetPassCodeContract.View {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_phoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.tv_vercode)
    TextView tvVercode;
    @BindView(R.id.btn_nextStep)
    Button btnNextStep;
    @BindView(R.id.edt_vercode)
    EditText edtVercode;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.edt_passcode)
    EditText edtPasscode;
    @BindView(R.id.edt_nextpasscode)
    EditText edtNextpasscode;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private KProgressHUD mSubmitHud;
    /**
     * True while step one is shown. The next button sets it to false, and the back button reads it
     * and sets it back to true.
     */
    private boolean isFirst = true;
    /**
     * Separate parameter maps for the captcha request and the update request. Their keys are
     * rewritten before every send.
     */
    private HashMap<String, Object> captcheMap = new HashMap<>();
    private HashMap<String, Object> modifyMap = new HashMap<>();
    private SharedUtils sharedUtils = new SharedUtils();

    @Override
    public int getContentViewId() {
        return R.layout.activity_setpasscode;
    }

    @Override
    public void initView() {
        textTitle.setText("设置通行码");
        llOne.setVisibility(View.VISIBLE);
        // The number shown here is read back from this TextView as phoneNum on submit.
        tvPhoneNum.setText(sharedUtils.getShared_info("mobile", this));

        mPresenter = new SetPassCodePresenter();
        mPresenter.attachView(this);
        tvVercode.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        buttonBackward.setOnClickListener(this);
    }

    @Override
    public void initLoadDialog() {
        final ImageView imageView = new ImageView(this);
        // showLoading and hideLoading depend on initLoadDialog having run first.

        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
        anim.start();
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
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_vercode:
                // The captcha request uses the stored mobile and userId, not the text shown on
                // screen. Each tap sends another request.
                captcheMap.put("phoneNum", sharedUtils.getShared_info("mobile", this));
                captcheMap.put("userId", sharedUtils.getShared_info("userId", this));
                mPresenter.sendCaptcha(captcheMap);
                break;
            case R.id.btn_nextStep:
                // The captcha is only checked for being non-empty here. Its value reaches the
                // server only on submit.
                if (!TextUtils.isEmpty(edtVercode.getText().toString().trim())) {
                    llOne.setVisibility(View.GONE);
                    llNext.setVisibility(View.VISIBLE);
                    isFirst = false;
                } else {
                    ToastUtil.showToast("验证码不能为空");
                }
                break;
            case R.id.btn_submit:
                String firstPassCode = edtPasscode.getText().toString().trim();
                String secondPassCode = edtNextpasscode.getText().toString().trim();
                // Both entries must be non-empty after trimming and equal. For example, "1234" and
                // "1234 " pass because both trim to "1234".
                if (!TextUtils.isEmpty(firstPassCode) && !TextUtils.isEmpty(secondPassCode)) {
                    if (firstPassCode.equals(secondPassCode)) {
                        modifyMap.put("userId", sharedUtils.getShared_info("userId", this));
                        modifyMap.put("passCode", firstPassCode);
                        // The captcha is sent untrimmed, unlike the two pass code entries.
                        modifyMap.put("captcha", edtVercode.getText().toString());
                        modifyMap.put("phoneNum", tvPhoneNum.getText().toString());
                        mPresenter.updatePassCode(modifyMap);
                    } else {
                        ToastUtil.showToast("两次通行码不一致，请重新输入");
                    }

                } else {
                    ToastUtil.showToast("通行码不能为空");
                }

                break;
            case R.id.button_backward:
                // On step two, back returns to step one and keeps the typed values instead of
                // closing the screen.
                if (isFirst) {
                    finish();
                } else {
                    llOne.setVisibility(View.VISIBLE);
                    llNext.setVisibility(View.GONE);
                    isFirst = true;
                }
                break;
        }
    }

    @Override
    public void onSendCaptcha(VerificationCodeBean verificationCodeBean) {
        // Any code other than 10000 shows the response's own message instead.
        if (verificationCodeBean.getCode() == 10000) {
            ToastUtil.showToast("验证码发送成功，请注意查收");
        } else {
            ToastUtil.showToast(verificationCodeBean.getMessage());
        }
    }

    @Override
    public void onUpdatePassCode(UpdatePassCodeBean updatePassCodeBean) {
        // Only a 10000 code closes the screen. Otherwise the user stays on step two and sees the
        // server's message.
        if (updatePassCodeBean.getCode() == 10000) {
            ToastUtil.showToast("通行码修改成功");
            finish();
        } else {
            ToastUtil.showToast(updatePassCodeBean.getMessage());
        }
    }
}
