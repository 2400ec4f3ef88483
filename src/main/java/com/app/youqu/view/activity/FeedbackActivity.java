/*
 * Lets the user type feedback and submits it through FeedbackPresenter, closing the screen once
 * the server accepts it. initView attaches the presenter and wires the back and submit buttons.
 * onClick builds the request from the trimmed text plus fixed title, contact and remark values.
 * The reply arrives in onFeedBackSuccess, where only code 10000 counts as success; errors only
 * show a toast and leave the text in place.
 */
package com.app.youqu.view.activity;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.FeedbackBean;
import com.app.youqu.contract.FeedbackContract;
import com.app.youqu.presenter.FeedbackPresenter;
import com.app.youqu.utils.ToastUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;

public class FeedbackActivity extends BaseMvpActivity<FeedbackPresenter> implements FeedbackContract.View, View.OnClickListener {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.edt_content)
    EditText mEdtContent;

    /**
     * Null until initLoadDialog runs; showLoading and hideLoading use it without a check.
     */
    private KProgressHUD mSubmitHud;
    @Override
    public int getContentViewId() {
        return R.layout.activity_feedback;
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

        textTitle.setText("意见反馈");

        // The presenter is attached here, before any submit click can call mPresenter.feedBack.
        mPresenter = new FeedbackPresenter();
        mPresenter.attachView(this);

        buttonBackward.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

    }

    @Override
    public void initLoadDialog() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
        mSubmitHud = KProgressHUD.create(this)
                .setLabel(getString(R.string.loadingText))
                .setCustomView(imageView)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(false);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFeedBackSuccess(FeedbackBean feedbackBean) {
        // Any other code is ignored: no message is shown and the screen stays open, so the user
        // can submit again.
        if (10000 == feedbackBean.getCode())
        {
            ToastUtil.showToast("感谢您的关注与支持，我们会认真处理您的反馈，为您提供更好的服务！");
            FeedbackActivity.this.finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward:
                this.finish();
                break;

            case R.id.btn_submit:
                String title = "标题";
                // Because of trimming, text made only of spaces counts as empty and is rejected
                // below.
                String content = mEdtContent.getText().toString().trim();
                String phone = "13000000000";
                String remark = "备注";
                if (!TextUtils.isEmpty(content)){

                    // A new map is built for each submit, so parameters from an earlier attempt
                    // never carry over.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("title", title);
                    params.put("content", content);
                    params.put("contact", phone);
                    params.put("remark", remark);
                    mPresenter.feedBack(params);
                }else {

                    ToastUtil.showToast("亲,反馈信息不能是空的哦!");
                }
                break;
        }
    }
}
