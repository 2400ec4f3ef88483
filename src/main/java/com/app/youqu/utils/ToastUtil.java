package com.app.youqu.utils;

import android.widget.Toast;

import com.app.youqu.app.YqApplication;

import java.io.IOException;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {

    public static void showToast(String text) {
        Toast.makeText(YqApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * A request that failed: a network failure, or an answer that could not be read.
     */
    public static void showErrorToast(Throwable throwable) {
        showToast(throwable instanceof IOException ? "网络连接失败，请稍后重试" : "请求失败，请稍后重试");
    }
}
