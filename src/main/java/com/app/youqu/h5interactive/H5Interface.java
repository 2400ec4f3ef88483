package com.app.youqu.h5interactive;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.app.youqu.view.activity.message.ServiceMessageActivity;

/**
 * The "androidApp" bridge that the app's web pages call.
 */
public class H5Interface {

    private final Activity activity;

    public H5Interface(Activity activity, WebView webView) {
        this.activity = activity;
    }

    /**
     * Opens the app's customer-service screen. The page may pass what it knows of the user; the
     * screen needs none of it.
     */
    @JavascriptInterface
    public void udesk_Service(String userId, String nickName, String mobile, String avatar, String extra) {
        activity.startActivity(new Intent(activity, ServiceMessageActivity.class));
    }

    /**
     * Forwarded by the hosting screens; the bridge asks for no permission, so nothing waits here.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
