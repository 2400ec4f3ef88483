/*
 * Shows the kindergarten a join request was sent to and lets the user withdraw that request by
 * userId. initView wires both buttons, reads the name and userId from the launching intent and
 * attaches RevokeApplyPresenter. The revoke button sends a one-entry map, and onRvokeSuccess
 * closes the screen on code 10000. The back button instead calls removeALLActivity and opens
 * LoginActivity.
 */
package com.app.youqu.view.activity.register;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.LoginOutBean;
import com.app.youqu.contract.RevokeApplyContract;
import com.app.youqu.presenter.RevokeApplyPresenter;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.activity.LoginActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;

/**
 * RevokeApplyActivity
 * 撤销申请加入幼儿园
 */
public class RevokeApplyActivity extends BaseMvpActivity<RevokeApplyPresenter> implements View.OnClickListener, RevokeApplyContract.View {
    @BindView(R.id.tv_kindergartenName)
    TextView tvKindergartenName;
    @BindView(R.id.btn_revoke)
    Button btnRevoke;
    /**
     * Taken from the intent in initView and sent as the only revoke parameter.
     */
    private String userId;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;

    private KProgressHUD mSubmitHud;

    @Override
    public int getContentViewId() {
        return R.layout.activity_revokeapply;
    }

    @Override
    public void initView() {
        buttonBackward.setOnClickListener(this);
        btnRevoke.setOnClickListener(this);

        Intent intent = getIntent();
        String kindergartenName = intent.getStringExtra("kindergartenName"); //接收上级页面传递的参数：幼儿园名称
        userId = intent.getStringExtra("userId"); //接收上级页面传递的参数：userId
        tvKindergartenName.setText(kindergartenName); //幼儿园名称设置上去

        mPresenter = new RevokeApplyPresenter();
        mPresenter.attachView(this);


    }

    @Override
    public void initLoadDialog() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
        drawable.start();
        // Not cancellable, so the user cannot dismiss the loading box while a request runs.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_revoke:
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("userId", userId);
                // The request carries userId alone; the kindergarten name is used only for
                // display.
                mPresenter.revokeApply(hashMap);
                break;
            case R.id.button_backward:
                // Back does not return to the join screen; it goes through removeALLActivity to
                // the login screen.
                removeALLActivity();
                startActivity(new Intent(RevokeApplyActivity.this, LoginActivity.class));
                break;
        }
    }

    @Override
    public void onRvokeSuccess(LoginOutBean bean) {

        // On code 10000 the screen closes after a toast; any other code leaves it open with no
        // message.
        if (bean.getCode() == 10000) {
            ToastUtil.showToast("撤销申请成功");
            finish();

        }



    }

    @Override
    public void onFinish() {

    }


}
