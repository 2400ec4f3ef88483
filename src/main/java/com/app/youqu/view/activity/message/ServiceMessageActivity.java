/*
 * Shows a customer-service message screen whose only behavior is a titled header and a working
 * back button. initView sets the title and the back-button listener, errors become a toast, and
 * the loading, dialog and finish hooks do nothing. onCreate also binds the views after the
 * superclass's onCreate.
 */
package com.app.youqu.view.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.utils.ToastUtil;

/**
 * Uses BaseMvpActivity without a type argument, and the shown code never creates a presenter.
 */
public class ServiceMessageActivity extends BaseMvpActivity implements View.OnClickListener {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_message_service;
    }

    @Override
    public void initView() {
        buttonBackward.setOnClickListener(this);
        textTitle.setText("客服消息");
    }

    @Override
    public void initLoadDialog() {

    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtil.showErrorToast(throwable);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against this activity, so the layout must be set by this
        // point.
        ButterKnife.bind(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward:
                finish();
                break;
        }
    }
}
