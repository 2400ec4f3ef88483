/*
 * Lets an ordinary member join a kindergarten with a real name and a passcode, sent together with
 * the kindergarten id, name and phone number from the launching intent. A valid submit builds a
 * fresh parameter map and passes it to RegisterJoinGroupPresenter.submitPassCode. The reply
 * arrives in onSubmitPassCode, which either opens RevokeApplyActivity for the returned user or
 * shows the server's message in a dialog. The presenter is created and attached in initView,
 * alongside wiring the buttons.
 */
package com.app.youqu.view.activity.register;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.PassCodeBean;
import com.app.youqu.bean.RegisterJoinGroupBean;
import com.app.youqu.contract.RegisterJoinGroupContract;
import com.app.youqu.presenter.RegisterJoinGroupPresenter;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.weight.TipsDialog;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;

/**
 * RegisterOrdinaryMemberActivity
 * 普通成员注册
 */
public class RegisterOrdinaryMemberActivity extends BaseMvpActivity<RegisterJoinGroupPresenter> implements RegisterJoinGroupContract.View, View.OnClickListener  {

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.edt_passcode)
    EditText edtPasscode;
    @BindView(R.id.edt_name)
    EditText edtName;


    private KProgressHUD mSubmitHud;
    /**
     * Values from the launching intent, copied unchanged into each submit request.
     */
    private String kindergartenId;
    private String kindergartenName;
    private String phoneno;

    @Override
    public int getContentViewId() {
        return R.layout.activity_register_ordinarymember;
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        kindergartenId = intent.getStringExtra("kindergartenId");  //接收上级页面传递的参数：幼儿园id
        kindergartenName = intent.getStringExtra("kindergartenName");  //接收上级页面传递的参数：幼儿园名称
        phoneno = intent.getStringExtra("phoneno"); //接收上级页面传递的参数：手机号

        mPresenter = new RegisterJoinGroupPresenter();
        mPresenter.attachView(this);


        buttonBackward.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

    }

    @Override
    public void initLoadDialog() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
        drawable.start();
        // Not cancellable, so the user cannot dismiss the loading box while it is shown.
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
    public void onSearchSuccess(RegisterJoinGroupBean bean) {

    }


    @Override
    public void onSubmitPassCode(PassCodeBean bean) {
        // Code 10000 means accepted: the server message appears as a toast and the revoke screen
        // opens, while this screen stays on the stack.
        if (bean.getCode() == 10000) {
            ToastUtil.showToast(bean.getMessage());

            //跳转撤销申请页面
            Intent intent = new Intent(RegisterOrdinaryMemberActivity.this, RevokeApplyActivity.class);
            // The revoke screen shows the kindergarten name and sends the userId.
            intent.putExtra("kindergartenName", kindergartenName);
            // userId comes from the reply's result object, so the revoke screen acts on the user
            // the server returned.
            intent.putExtra("userId", bean.getResultObject().getUserId());
            startActivity(intent);

        } else {
            // Any other code shows the server's message with a button that only closes the dialog,
            // so the user can correct the form and submit again.
            TipsDialog dialog = new TipsDialog(this).Builder();
            dialog.setBtnContent("确定")
                    .setContent(bean.getMessage())
                    .setOnUpgradeClickListener(new TipsDialog.OnUpgradeClickListener() {
                        @Override
                        public void OnUpgradeClickListener() {
                            dialog.dismiss();
                        }
                    });

        }


    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward:
                finish();
                break;
            case R.id.btn_submit:
                // The trimmed name must be non-empty, but the two-character minimum is measured on
                // the raw text, so "A " (raw length 2) passes.
                if (edtName.getText().toString().trim() == null || TextUtils.isEmpty(edtName.getText().toString().trim()) || !(edtName.getText().length() >= 2)) {
                    ToastUtil.showToast("请输入真实的姓名");
                    return;
                }
                // An empty passcode returns without any prompt.
                if (edtPasscode.getText().toString().trim() == null || TextUtils.isEmpty(edtPasscode.getText().toString().trim())) {
                    return;
                }

                // A new map for each submit, so no value from an earlier attempt carries over.
                HashMap<String, Object> hashMap = new HashMap<>();

                hashMap.put("kindergartenId", kindergartenId);
                hashMap.put("kindergartenName", kindergartenName);
                // Passcode and name are sent trimmed.
                hashMap.put("passCode", edtPasscode.getText().toString().trim());
                hashMap.put("phoneno", phoneno);
                hashMap.put("realName", edtName.getText().toString().trim());

                mPresenter.submitPassCode(hashMap);

                break;
        }
    }
}
