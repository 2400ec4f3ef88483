/*
 * First step of changing the account's phone number. It shows the number stored under "mobile",
 * asks for the current password, and sends that password with the stored user id to the presenter
 * to be checked. When the check returns code 10000, it saves the returned reqToken and opens
 * ChangeMobileNextActivity; any other code shows the server's message. It subscribes to EventBus
 * in initView so that a ChangeMobileSuccessEventBean posted by the next screen also closes this
 * one, and it unsubscribes in onFinish.
 */
package com.app.youqu.view.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.CheckPasswordBean;
import com.app.youqu.contract.ChangeMobileContract;
import com.app.youqu.event.ChangeMobileSuccessEventBean;
import com.app.youqu.presenter.ChangeMobilePresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.weight.EditSetUpItem;
import com.app.youqu.weight.TaskDetailsItem;
import com.kaopiz.kprogresshud.KProgressHUD;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.Map;

//更换手机号
public class ChangeMobileActivity extends BaseMvpActivity<ChangeMobilePresenter> implements ChangeMobileContract.View, View.OnClickListener {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.item_mobile)
    TaskDetailsItem itemMobile;
    @BindView(R.id.item_psd)
    EditSetUpItem itemPsd;
    @BindView(R.id.btn_nextStep)
    Button btnNextStep;

    /**
     * Stored values pass through this helper: "mobile" and "userId" are read here, and "reqToken"
     * is written here.
     */
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * Created in initLoadDialog; showLoading and hideLoading call it without a null check, so it
     * must exist before the presenter reports loading.
     */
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
    public void onCheckPsdSuccess(CheckPasswordBean bean) {
        // 10000 is the only code treated as success; any other code ends in the message toast and
        // the screen stays put.
        if (10000 == bean.getCode()){
            // Saved with saveShared rather than saveShared_info, because ChangeMobileNextActivity
            // reads it back with getShared; both sides must use the same pair of methods.
            sharedUtils.saveShared("reqToken",bean.getResultObject().getReqToken(),this);
            startActivity(new Intent(ChangeMobileActivity.this,ChangeMobileNextActivity.class));
        }else {
            ToastUtil.showToast(bean.getMessage());
        }
    }

    @Override
    public void initView() {
        // Without this registration changeMobileSuccess never receives the event, and this screen
        // would stay open under the next one after a successful change.
        EventBus.getDefault().register(this);
        textTitle.setText("更换手机号");
        // ChangeMobileNextActivity overwrites this same key when the change succeeds.
        mTvContent.setText(sharedUtils.getShared_info("mobile",this));
        // The presenter is attached here, so a click on the next-step button cannot reach checkPsd
        // before it exists.
        mPresenter = new ChangeMobilePresenter();
        mPresenter.attachView(this);
        buttonBackward.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_changemobile;
    }

    @Override
    public void onFinish() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initLoadDialog() {
        ImageView loadingView = new ImageView(this);
        loadingView.setBackgroundResource(R.drawable.loading_animation);
        // The cast holds only while loading_animation is an animation drawable; the animation
        // starts before the view goes into the HUD.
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
            case R.id.btn_nextStep:
                // The password is trimmed before it is checked and sent, so surrounding spaces
                // neither count toward the length nor reach the server.
                String psd = itemPsd.getEdtContent().getText().toString().trim();
                // Empty or shorter than six characters stops here with no request; for example
                // "12345" (5) is rejected and "123456" is sent.
                if (TextUtils.isEmpty(psd) || psd.length()<6){
                    ToastUtil.showToast("原始密码不能少于6位数");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId",sharedUtils.getShared_info("userId",this));//用户id
                map.put("uspwd",psd);//原密码
                mPresenter.checkPsd(map);
                break;
        }
    }

    /**
     * Receives the event that ChangeMobileNextActivity posts after a successful change.
     */
    @Subscribe
    public void changeMobileSuccess(ChangeMobileSuccessEventBean bean){
        // The screen closes only when the flag is true; an event carrying false leaves it open.
        if (bean.isSuccess())finish();
    }
}
