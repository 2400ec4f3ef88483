/*
 * Shows a web page in a WebView under a title bar, taking the title, the page address and a share
 * flag from the launching Intent's string extras "title", "baseUrl" and "isShare". initView does
 * all setup in one pass. It fills the title bar, wires the back and share buttons, attaches a
 * chrome client that drives the progress bar, configures WebSettings, loads baseUrl and registers
 * an H5Interface bridge for page script. The baseUrl field is shared state: initView stores it,
 * and the share button later passes it to share, which builds a link card and hands the platform
 * choices to ShareUtils.
 */
package com.app.youqu.view.activity.web;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.h5interactive.H5Interface;
import com.app.youqu.utils.ShareUtils;
import com.app.youqu.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

public class WebActivity extends BaseMvpActivity implements View.OnClickListener {


    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Page address from the "baseUrl" extra. It is set once in initView and reused as the link
     * that share sends, so it is null if the extra was absent, and share turns that into a failure
     * toast.
     */
    private String baseUrl;

    private WebSettings settings;
    private H5Interface h5Interface; //h5的js调用java的接口

    @Override
    public void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        baseUrl = intent.getStringExtra("baseUrl");
        String isShare = intent.getStringExtra("isShare");
        textTitle.setText(title);
        buttonBackward.setOnClickListener(this);
        // Only the exact value "Y" shows the share button and hooks its click. Null, empty or any
        // other value leaves titleMore as the layout sets it, with no listener.
        if (!TextUtils.isEmpty(isShare) && isShare.equals("Y")) {
            titleMore.setVisibility(View.VISIBLE);
            titleMore.setImageResource(R.mipmap.icon_share);
            titleMore.setOnClickListener(this);
        }

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 hides the bar and any lower value shows and updates it. For
                // example, 40 shows the bar at 40 and a later 100 hides it again.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }

            }

            // Page titles are ignored, so the bar keeps the title taken from the Intent.
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });

        settings = mWebView.getSettings();
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        // JavaScript must be on for the page to reach the bridge registered below.
        settings.setJavaScriptEnabled(true);

        //设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        settings.setDefaultTextEncodingName("GBK");// seTting the default text code is GBK.
        settings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        settings.setSupportZoom(true); //支持缩放，默认为true。
        mWebView.loadUrl(baseUrl);

        h5Interface = new H5Interface(this, mWebView);
      // Page script reaches the bridge as the object named androidApp.
      mWebView.addJavascriptInterface(h5Interface, "androidApp");
    }

    @Override
    public void initLoadDialog() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back only finishes this activity; it does not step back through the WebView history.
            case R.id.button_backward:
                finish();
                break;
            case R.id.title_more:
                // Shares the address given at launch, not whatever page the WebView has navigated
                // to since.
                share(baseUrl);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The bridge sees the result before the base class. Any exception is caught and printed,
        // so a throw from the bridge also means the super call is not reached.
        try {
            h5Interface.onRequestPermissionsResult(requestCode, permissions, grantResults);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void share(String shareContent) {
        // A null or empty address stops here with a failure toast, before any share UI is shown.
        if (TextUtils.isEmpty(shareContent)) {
            ToastUtil.showToast("分享失败");
            return;
        }
        // One listener serves both platform branches below: success is only logged, while errors
        // and cancels are reported by toast.
        final UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Log.d("plat", "platform" + platform);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtil.showToast(platform + " 分享失败啦");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtil.showToast("取消分享");
            }
        };

        // The card wraps shareContent as its link, with a fixed title, description and logo
        // thumbnail. It is built once and reused by whichever branch runs.
        final UMWeb umWeb = new UMWeb(shareContent);
        umWeb.setTitle("幼趣");//标题
        umWeb.setThumb(new UMImage(WebActivity.this, R.mipmap.ic_logo_square));  //缩略图
        umWeb.setDescription("买教具、看案例、约培训，就来幼趣！");//描述

        // ShareUtils decides which method of this listener runs. Each WEIXIN branch builds its own
        // ShareAction carrying the same card and listener.
        ShareUtils.showShare(this, new ShareUtils.ShareCertainPlaformListener() {
            @Override
            public void share2Weixin() {
                ShareAction shareAction = new ShareAction(WebActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener);
                shareAction.withMedia(umWeb).share();
            }

            @Override
            public void share2WeixinFriend() {
                ShareAction shareAction = new ShareAction(WebActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener);
                shareAction.withMedia(umWeb).share();
            }

            @Override
            public void share2QQ() {
                ToastUtil.showToast("QQ分享");
            }

            @Override
            public void share2QQZone() {
                ToastUtil.showToast("QQ空间分享");
            }
        });

    }
}
