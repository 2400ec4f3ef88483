/*
 * Lets a user request a custom book list through a form prefilled from stored profile values: the
 * wanted books, contact name, phone and delivery address. initView fills the form and creates and
 * attaches the presenter, and initLoadDialog builds the progress HUD that showLoading and
 * hideLoading toggle. A submit click checks the fields in a fixed order and passes a map to
 * saveBookOrder. saveBookOrderSuccess then takes the reply and either opens a details page at the
 * returned link or toasts the server's message.
 */
package com.app.youqu.view.activity.gardenpurchase;

import android.content.Intent;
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
import com.app.youqu.bean.CustomBookListBean;
import com.app.youqu.contract.CustomBookListContract;
import com.app.youqu.presenter.CustomBookListPresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.activity.EnvironmentCaseDetailsActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;

public class CustomBookListActivity extends BaseMvpActivity<CustomBookListPresenter> implements View.OnClickListener, CustomBookListContract.View {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.text_edit)
    TextView textEdit;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.ll_describe)
    LinearLayout llDescribe;
    @BindView(R.id.tv_kindergartenName)
    TextView tvKindergartenName;
    @BindView(R.id.edt_contact)
    EditText edtContact;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.edt_repairaddress)
    EditText edtRepairaddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Assigned only in initLoadDialog, so showLoading and hideLoading need that method to have run
     * first or they dereference null.
     */
    private KProgressHUD mSubmitHud;
    /**
     * One instance reads stored strings by key, both for the prefill in initView and for the
     * userId sent at submit.
     */
    private SharedUtils sharedUtils = new SharedUtils();

    @Override
    public void initView() {
        textTitle.setText("自定义书单");
        buttonBackward.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        edtContact.setText(sharedUtils.getShared_info("nickName", this));
        edtPhone.setText(sharedUtils.getShared_info("mobile", this));
        tvKindergartenName.setText(sharedUtils.getShared_info("kindergartenName", this));
        // The address is written only when a stored value exists, so with none the field keeps the
        // layout's own text or hint.
        if (!TextUtils.isEmpty(sharedUtils.getShared_info("address", this))) {
            edtRepairaddress.setText(sharedUtils.getShared_info("address", this));
        }
        // The presenter is built and attached here, so a submit click relies on initView having
        // run before it.
        mPresenter = new CustomBookListPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initLoadDialog() {
        // An ImageView whose background is the loading animation becomes the HUD's custom view;
        // the cast assumes that drawable is an AnimationDrawable, and start() sets its frames
        // running.
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
        drawable.start();
        // Not cancellable, so the user cannot dismiss it while a request is pending; in this class
        // only hideLoading closes it.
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
    public int getContentViewId() {
        return R.layout.activity_custombooklist;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_backward:
                finish();
                break;
            case R.id.btn_submit:
                // Fields are checked in this order: book description, phone, contact name,
                // address. Only the first empty one is reported, so with all four blank just the
                // description prompt appears. Trimming makes whitespace-only input count as empty.
                String describetext = edtContent.getText().toString().trim();
                if (!TextUtils.isEmpty(describetext)) {
                    String phone = edtPhone.getText().toString().trim();
                    if (!TextUtils.isEmpty(phone)) {
                        String contact = edtContact.getText().toString().trim();
                        if (!TextUtils.isEmpty(contact)) {
                            String address = edtRepairaddress.getText().toString().trim();
                            if (!TextUtils.isEmpty(address)) {
                                // The values are re-read and trimmed, giving the same strings that
                                // passed the checks. The kindergarten name is sent unchecked and
                                // may be empty, and the address goes under the key "tag".
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("detailDesc", edtContent.getText().toString().trim());
                                map.put("yourKindergarten", tvKindergartenName.getText().toString().trim());
                                map.put("linkPhone", edtPhone.getText().toString().trim());
                                map.put("linkMan", edtContact.getText().toString().trim());
                                // userId comes from stored preferences and is not checked before
                                // sending.
                                map.put("userId", sharedUtils.getShared_info("userId", this));
                                map.put("tag", edtRepairaddress.getText().toString().trim());
                                mPresenter.saveBookOrder(map);
                            } else {
                                ToastUtil.showToast("请输入收货地址");
                            }
                        } else {
                            ToastUtil.showToast("请输入联系人姓名");
                        }
                    } else {
                        ToastUtil.showToast("请输入联系方式");
                    }
                } else {
                    ToastUtil.showToast("请列出您想要购买的图书");
                }
                break;

        }
    }

    @Override
    public void saveBookOrderSuccess(CustomBookListBean bean) {
        // Only a response code of 10000 opens the details screen at the returned link URL and
        // closes this form. Any other code leaves the form filled in and toasts the server's
        // message.
        if (bean.getCode() == 10000) {
            Intent intent = new Intent(this, EnvironmentCaseDetailsActivity.class);
            intent.putExtra("detailsUrl", bean.getResultObject().getLinkUrl());
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showToast(bean.getMessage());
        }
    }

}
