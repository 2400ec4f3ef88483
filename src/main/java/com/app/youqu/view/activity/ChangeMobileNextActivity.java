/*
 * Second step of the phone-number change. The user enters a new number, requests a verification
 * code for it, and then submits the number together with the code. The code request carries the
 * user id and the reqToken saved by ChangeMobileActivity; when it succeeds, a countdown starts on
 * the code label. When the change returns code 10000, the activity posts a
 * ChangeMobileSuccessEventBean with success set, so the first screen closes. It then saves the new
 * number under "mobile" and finishes.
 */
package com.app.youqu.view.activity;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.ChangeMobileBean;
import com.app.youqu.bean.VerificationCodeBean;
import com.app.youqu.contract.ChangeMobileNextContract;
import com.app.youqu.event.ChangeMobileSuccessEventBean;
import com.app.youqu.presenter.ChangeMobileNextPresenter;
import com.app.youqu.utils.CountDownTimerUtils;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.weight.EditSetUpItem;
import com.kaopiz.kprogresshud.KProgressHUD;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

//更换手机号-下一步
public class ChangeMobileNextActivity extends BaseMvpActivity<ChangeMobileNextPresenter> implements ChangeMobileNextContract.View, View.OnClickListener {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.item_newMobile)
    EditSetUpItem itemNewMobile;
    @BindView(R.id.item_verCord)
    EditSetUpItem itemVerCord;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * The label inside itemVerCord; initView fetches it and each successful code request hands it
     * to a new countdown.
     */
    private TextView tvVerificationCode;
    private KProgressHUD mSubmitHud;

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
    public void onVerificationSuccess(VerificationCodeBean bean) {
        if (10000 == bean.getCode()){
            // A new timer is created for each successful request and receives the label, 60000 and
            // 1000.
            CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(tvVerificationCode, 60000, 1000);
            countDownTimerUtils.start();
            ToastUtil.showToast("验证码发送成功");
        }else {
            ToastUtil.showToast(bean.getMessage());
        }
    }

    @Override
    public void onChangeMobileSuccess(ChangeMobileBean bean) {
        if (10000 == bean.getCode()){
            ToastUtil.showToast("更换手机号成功");
            ChangeMobileSuccessEventBean eventBean = new ChangeMobileSuccessEventBean();
            eventBean.setSuccess(true);
            // Posted before this screen finishes, so the subscribed ChangeMobileActivity closes as
            // well and the user does not return to it.
            EventBus.getDefault().post(eventBean);
            // The number is read from the field when the response arrives, so the saved value is
            // whatever the field holds at that moment.
            sharedUtils.saveShared_info("mobile",itemNewMobile.getEdtContent().getText().toString().trim(),this);
            finish();
        }else {
            ToastUtil.showToast(bean.getMessage());
        }
    }

    @Override
    public void initView() {
        textTitle.setText("更换手机号");
        mPresenter = new ChangeMobileNextPresenter();
        mPresenter.attachView(this);
        // The listener goes on the code row's container, whose id is the ll_verificationCode case
        // in onClick.
        itemVerCord.getLl_verificationCode().setOnClickListener(this);
        tvVerificationCode = itemVerCord.getTv_verificationCode();
        buttonBackward.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_changemobile_next;
    }

    /**
     * Nothing to undo here: this activity posts to EventBus but never registers with it.
     */
    @Override
    public void onFinish() {

    }

    @Override
    public void initLoadDialog() {
        ImageView loadingView = new ImageView(this);
        loadingView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingView.getBackground();
        animationDrawable.start();
        mSubmitHud = KProgressHUD.create(this)
                .setLabel(getString(R.string.loadingText))
                .setCustomView(loadingView)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.button_backward:
                finish();
                break;
            case R.id.ll_verificationCode:
                String mobile = itemNewMobile.getEdtContent().getText().toString().trim();
                // The length must be exactly 11 characters after trimming; "1380013800" (10
                // characters) is rejected. Only the length is checked, not whether every character
                // is a digit.
                if (TextUtils.isEmpty(mobile) || mobile.length()!= 11){
                    ToastUtil.showToast("请输入11位数的手机号");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("phoneNum",mobile);//手机号
                map.put("userId",sharedUtils.getShared_info("userId",this));//用户id
                // The token is read with getShared, the counterpart of the saveShared call in
                // ChangeMobileActivity.
                map.put("reqToken",sharedUtils.getShared("reqToken",this));//token
                mPresenter.getVerificationCode(map);
                break;
            case R.id.btn_confirm:
                 // This reuses the local declared in the previous case, since a switch shares one
                 // scope; it is assigned here because that earlier assignment does not run for
                 // this case.
                 mobile = itemNewMobile.getEdtContent().getText().toString().trim();
                String code = itemVerCord.getEdtContent().getText().toString().trim();
                // The code is checked before the number, so when both are empty only the code
                // message appears.
                if (TextUtils.isEmpty(code)){
                    ToastUtil.showToast("验证码不能为空");
                    return;
                }
                // This case checks only that the number is not empty; the 11-character rule
                // applies only when requesting a code.
                if (TextUtils.isEmpty(mobile)){
                    ToastUtil.showToast("请输入11位数的手机号");
                    return;
                }
                // Unlike the code request, this map carries no reqToken.
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("userId",sharedUtils.getShared_info("userId",this));//用户id
                map2.put("phoneNum",mobile);//手机号
                map2.put("captcha",code);//验证码
                mPresenter.changeMobile(map2);
                break;
        }
    }
}
