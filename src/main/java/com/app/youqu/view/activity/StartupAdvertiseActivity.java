/*
 * Shows a startup ad with a five-second countdown and then routes the user onward. initView starts
 * the ad request and the timer together. When the ad arrives, its first image is shown and becomes
 * tappable. The countdown's end, the skip label and an ad tap all use the same rule. A stored
 * isLogon of "Y" opens the main screen. Otherwise, a firstEntry count of at least 1 opens login,
 * and anything lower opens the guide.
 */
package com.app.youqu.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.StartupAdvertiseBean;
import com.app.youqu.contract.StartupAdvertiseContract;
import com.app.youqu.presenter.StartupAdvertisePresenter;
import com.app.youqu.utils.GlideEngine;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;

/**
 * 启动广告页
 */

public class StartupAdvertiseActivity extends BaseMvpActivity<StartupAdvertisePresenter> implements StartupAdvertiseContract.View, View.OnClickListener {

    @BindView(R.id.iv_ad)
    ImageView mIvAd;
    @BindView(R.id.start_skip_count_down)
    TextView mStartSkipCountDown;

    /**
     * Created in initView and cancelled in onFinish, so it cannot route the user after that hook
     * has run.
     */
    private MyCountDownTimer mCountDownTimer;
    private SharedUtils sharedUtils = new SharedUtils();
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initLoadDialog() {

    }

    @Override
    public void onFinish() {
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_startupadvertise;
    }

    @Override
    public void initView() {
        mStartSkipCountDown.setOnClickListener(this);
        mPresenter = new StartupAdvertisePresenter();
        mPresenter.attachView(this);
        mPresenter.startupAdvertise();
        // Set by hand so the label shows a value before the first tick. The timer runs 5000 ms and
        // ticks every 1000 ms.
        mStartSkipCountDown.setText("5s");
        mCountDownTimer = new MyCountDownTimer(5000, 1000);
        mCountDownTimer.start();
    }

    @Override
    public void startupAdvertiseSuccess(StartupAdvertiseBean startupAdvertiseBean) {
        // Success is code 10000, and only the first entry of the result list is used; with no
        // entry the screen stays without an ad.
        if (startupAdvertiseBean.getCode() == 10000 && startupAdvertiseBean.getResultList() != null && startupAdvertiseBean.getResultList().size() > 0) {
            GlideEngine.getGlide(this).loadSquareImage(startupAdvertiseBean.getResultList().get(0).getAdvtPicUrl(), mIvAd, 0);
            mIvAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only an ad with a non-empty link reacts to taps. A tap first starts the
                    // screen chosen by the login rule. It then also starts a VIEW intent for the
                    // link and finishes this screen.
                    if (!TextUtils.isEmpty(startupAdvertiseBean.getResultList().get(0).getAdvtHrefUrl())){
                        String isLogon = sharedUtils.getShared_info("isLogon", StartupAdvertiseActivity.this);
                        if(!TextUtils.isEmpty(isLogon)&&"Y".equals(isLogon)){
                            Intent intent = new Intent(StartupAdvertiseActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }else {
                            // A firstEntry of 1 or more opens login; 0 or below opens the guide.
                            int firstEntry = sharedUtils.getShared_int("firstEntry", StartupAdvertiseActivity.this);
                            if (firstEntry >= 1){
                                Intent intent = new Intent(StartupAdvertiseActivity.this,LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }else {
                                Intent intent = new Intent(StartupAdvertiseActivity.this,GuideActivity.class);
                                startActivity(intent);
                                finish();
                            }

                        }
                        Intent startIntent = new Intent();
                        startIntent.setAction("android.intent.action.VIEW");
                        // The stored link text is parsed as is, so the app that handles the VIEW
                        // intent depends on the URI it holds.
                        Uri content_url = Uri.parse(startupAdvertiseBean.getResultList().get(0).getAdvtHrefUrl());
                        startIntent.setData(content_url);
                        startActivity(startIntent);
                        finish();

                    }
                }
            });
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_skip_count_down:
                // Skipping applies the same routing rule as the end of the countdown, without
                // waiting for the timer.
                String isLogon = sharedUtils.getShared_info("isLogon", StartupAdvertiseActivity.this);
                if(!TextUtils.isEmpty(isLogon)&&"Y".equals(isLogon)){
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    int firstEntry = sharedUtils.getShared_int("firstEntry", StartupAdvertiseActivity.this);
                    if (firstEntry >= 1){
                        Intent intent = new Intent(StartupAdvertiseActivity.this,LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }else {
                        Intent intent = new Intent(StartupAdvertiseActivity.this,GuideActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }

                break;
        }
    }

    /**
     * An inner class, so its callbacks can reach the activity's stored-values helper, its label
     * and its finish method.
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            // Runs when the five seconds pass, unless the timer was cancelled first.
            String isLogon = sharedUtils.getShared_info("isLogon", StartupAdvertiseActivity.this);
            if(!TextUtils.isEmpty(isLogon)&&"Y".equals(isLogon)){
                Intent intent = new Intent(StartupAdvertiseActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }else {
                int firstEntry = sharedUtils.getShared_int("firstEntry", StartupAdvertiseActivity.this);
                if (firstEntry >= 1){
                    Intent intent = new Intent(StartupAdvertiseActivity.this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    Intent intent = new Intent(StartupAdvertiseActivity.this,GuideActivity.class);
                    startActivity(intent);
                    finish();
                }

            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, rounded down: for example, 3999 ms remaining gives 3999 /
            // 1000 = 3 and the label "3s".
            mStartSkipCountDown.setText(millisUntilFinished / 1000 + "s");
        }
    }

}
