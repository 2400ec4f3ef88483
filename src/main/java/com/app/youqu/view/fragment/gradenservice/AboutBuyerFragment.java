/*
 * Collects a purchase appointment request. initView prefills contact, phone, address and
 * kindergarten name from SharedUtils storage. On submit four fields are checked, then a parameter
 * map goes to the presenter's saveRepairAppointmentBuy. showLoading and hideLoading use the HUD
 * built in initLoadDialog. onSaveSuccess opens EnvironmentCaseDetailsActivity with the returned
 * link and finishes the host activity when the code is 10000, and otherwise shows the server
 * message.
 */
package com.app.youqu.view.fragment.gradenservice;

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
import com.app.youqu.base.BaseMvpFragment;
import com.app.youqu.bean.RepairGardenBean;
import com.app.youqu.contract.RepairGardenContract;
import com.app.youqu.presenter.RepairGardenPresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.activity.EnvironmentCaseDetailsActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;

/**
 * 功能：关于购买
 */

public class AboutBuyerFragment extends BaseMvpFragment<RepairGardenPresenter> implements RepairGardenContract.View, View.OnClickListener {

    @BindView(R.id.btn_submit)
    Button     btnSubmit;
    @BindView(R.id.edt_content)
    EditText   edtContent;
    @BindView(R.id.edt_contact)
    EditText   edtContact;
    @BindView(R.id.edt_phone)
    EditText   edtPhone;
    @BindView(R.id.edt_repairaddress)
    EditText   edtRepairaddress;
    @BindView(R.id.tv_kindergartenName)
    TextView  tvKindergartenName;
    /**
     * Created in initLoadDialog. showLoading and hideLoading dereference it, so it must exist
     * before the presenter requests loading.
     */
    private KProgressHUD mSubmitHud;
    private SharedUtils sharedUtils = new SharedUtils();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_aboutbuyer;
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
    protected void initView(View view) {
        mPresenter = new RepairGardenPresenter();
        mPresenter.attachView(this);

        btnSubmit.setOnClickListener(this);
        // Contact and phone are prefilled from the stored nickName and mobile values and stay
        // editable before submit.
        edtContact.setText(sharedUtils.getShared_info("nickName", getActivity()));
        edtPhone.setText(sharedUtils.getShared_info("mobile", getActivity()));

        // The stored address replaces the field's contents only when it is non-empty.
        if (!TextUtils.isEmpty(sharedUtils.getShared_info("address", getActivity()))) {
            edtRepairaddress.setText(sharedUtils.getShared_info("address", getActivity()));
        }
        // The kindergarten name is display-only. On submit it is read back from this TextView as
        // yourKindergarten.
        tvKindergartenName.setText(sharedUtils.getShared_info("kindergartenName", getActivity()));
    }

    @Override
    protected void initLoadDialog() {
        ImageView imageView = new ImageView(getActivity());
        imageView.setBackgroundResource(R.drawable.loading_animation);
        // The cast requires loading_animation to be an AnimationDrawable. It is started here so
        // the spinner already runs when the HUD appears.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
        // setCancellable(false) keeps the user from dismissing the HUD while a request is pending.
        mSubmitHud = KProgressHUD.create(getActivity())
                .setLabel(getString(R.string.loadingText))
                .setCustomView(imageView)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(false);
    }

    @Override
    public void onSaveSuccess(RepairGardenBean repairGardenBean) {
        // Only code 10000 counts as success. Any other code shows the server's message and keeps
        // the form open.
        if (repairGardenBean.getCode() == 10000) {
            ToastUtil.showToast("提交成功");
            Intent intent = new Intent(getActivity(), EnvironmentCaseDetailsActivity.class);
            intent.putExtra("detailsUrl", repairGardenBean.getResultObject().getLinkUrl());
            startActivity(intent);

            // Finishing the host activity means going back from the details page does not return
            // to the submitted form.
            getActivity().finish();
        } else {
            ToastUtil.showToast(repairGardenBean.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit://提交
                // Checks run in order: description, phone, contact name, address. The first empty
                // one shows a toast and returns, so only one message appears per tap. Values are
                // trimmed, so whitespace alone counts as empty.
                if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                    ToastUtil.showToast("请描述遇到的问题");
                    return;
                }
                if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    ToastUtil.showToast("请输入联系方式");
                    return;
                }
                if (TextUtils.isEmpty(edtContact.getText().toString().trim())) {
                    ToastUtil.showToast("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(edtRepairaddress.getText().toString().trim())) {
                    ToastUtil.showToast("请输入维修地址");
                    return;
                }

                // The type is fixed to appointment, the address is sent under tag, and userId
                // comes from storage rather than the form.
                HashMap<String, Object> repairMap = new HashMap<>();
                repairMap.put("type", "appointment");
                repairMap.put("detailDesc", edtContent.getText().toString().trim());
                repairMap.put("yourKindergarten", tvKindergartenName.getText().toString().trim());
                repairMap.put("linkPhone", edtPhone.getText().toString().trim());
                repairMap.put("linkMan", edtContact.getText().toString().trim());
                repairMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
                repairMap.put("tag", edtRepairaddress.getText().toString().trim());
                mPresenter.saveRepairAppointmentBuy(repairMap);
                break;
        }
    }
}
