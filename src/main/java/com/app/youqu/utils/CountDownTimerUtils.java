/*
 * Shows a countdown on a TextView while the timer runs. On each tick it makes the view unclickable
 * and shows the remaining whole seconds plus a unit character in grey, with the first two
 * characters recoloured red. On finish it restores the prompt text and darker colour and makes the
 * view clickable again.
 */
package com.app.youqu.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    public CountDownTimerUtils(TextView mTextView, long millisInFuture, long countDownInterval) {
        super(millisInFuture,countDownInterval);
        this.mTextView = mTextView;
    }

    @Override
    public void onTick(long l) {
        mTextView.setClickable(false);
        // Integer division drops the fraction, so 59999 ms left shows as 59.
        mTextView.setText(l/1000 + "秒");
        mTextView.setTextColor(Color.parseColor("#999999"));

        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // The span always covers characters 0 to 2, so with "59秒" only the digits are red, but
        // with a single digit such as "9秒" the unit character turns red too.
        spannableString.setSpan(span,0,2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setTextColor(Color.parseColor("#333333"));
        mTextView.setClickable(true);
    }
}
