/*
 * Lets the user change their password. Two EditSetUpItem fields supply the old and new values, and
 * the modify button checks them and passes them with the stored userId to ModifyPasswordPresenter.
 * onModifySuccess closes the screen on code 10000 and otherwise shows the bean's message.
 * showLoading and hideLoading drive a KProgressHUD built in initLoadDialog, so that dialog must
 * exist before the presenter reports loading.
 */
package com.app.youqu.view.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.ModifyPasswordBean;
import com.app.youqu.contract.ModifyPasswordContract;
import com.app.youqu.presenter.ModifyPasswordPresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.weight.EditSetUpItem;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity extends BaseMvpActivity<ModifyPasswordPresenter> implements ModifyPasswordContract.View, View.OnClickListener {


    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.item_oldPsd)
    EditSetUpItem itemOldPsd;
    @BindView(R.id.item_newPsd)
    EditSetUpItem itemNewPsd;
    @BindView(R.id.btn_modify)
    Button btnModify;


    /**
     * Null until initLoadDialog runs; showLoading and hideLoading both dereference it.
     */
    private KProgressHUD mSubmitHud;
    private SharedUtils sharedUtils = new SharedUtils();

    @Override
    public int getContentViewId() {
        return R.layout.activity_modifypassword;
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
    public void initView() {
        mPresenter = new ModifyPasswordPresenter();
        mPresenter.attachView(this);


        textTitle.setText("修改密码");
        btnModify.setOnClickListener(this);
        buttonBackward.setOnClickListener(this);

    }

    @Override
    public void initLoadDialog() {

        // An ImageView with the loading animation as its background serves as the HUD's custom
        // view. The animation is started here so it is already running when the HUD appears.
        ImageView loadingView = new ImageView(this);
        loadingView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable drawable = (AnimationDrawable) loadingView.getBackground();
        drawable.start();


        // The HUD has the loading label, a white background and the animated view, and cannot be
        // cancelled, so the user cannot dismiss it while a request is running.
        mSubmitHud = KProgressHUD.create(this)
                .setLabel(getString(R.string.loadingText))
                .setCustomView(loadingView)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(false);

    }

    @Override
    public void onModifySuccess(ModifyPasswordBean bean) {

        // Any code other than 10000 is treated as a failure: the bean's message is shown and the
        // screen stays open for another try.
        if (10000 == bean.getCode()) {
            finish();
            ToastUtil.showToast("修改成功");
        } else {
            ToastUtil.showToast(bean.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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

            case R.id.btn_modify:

                // Both inputs are trimmed, so an entry of only spaces counts as empty and
                // surrounding spaces are never sent.
                String oldPsd = itemOldPsd.getEdtContent().getText().toString().trim();
                String newPsd = itemNewPsd.getEdtContent().getText().toString().trim();

                if (TextUtils.isEmpty(oldPsd) || TextUtils.isEmpty(newPsd)) {
                    ToastUtil.showToast("密码不能为空");
                    return;
                }


                // Checks the length of the trimmed new password only: five characters are
                // rejected, six or more pass.
                if (newPsd.length()<6)
                {
                    ToastUtil.showToast("新密码必须大于6位数");
                    return;
                }


                // userId, oldPass and newPass are the parameter names that modifyPsd receives.
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId", sharedUtils.getShared_info("userId", ModifyPasswordActivity.this));
                map.put("oldPass", oldPsd);
                map.put("newPass", newPsd);

                mPresenter.modifyPsd(map);


                break;
        }
    }
}
