/*
 * Shows one case page in a WebView, with the URL chosen from Intent extras read in initView. A
 * non-empty detailsUrl is loaded as it is. Otherwise baseUrl, id and the stored userId are joined
 * into a path, and with no baseUrl an empty-state layout replaces the content. initWebView
 * installs a client that keeps backend pages in place and sends other links and downloads to
 * outside apps, plus a progress bar and an H5Interface exposed to page script as "androidApp".
 * That same H5Interface also receives the permission results forwarded by
 * onRequestPermissionsResult.
 */
package com.app.youqu.view.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.EnvironmentcreationDetailsBean;
import com.app.youqu.contract.EnvironmentCaseDetailsContract;
import com.app.youqu.h5interactive.H5Interface;
import com.app.youqu.presenter.EnvironmentCaseDetailsPresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.netutils.RetrofitClient;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;

public class EnvironmentCaseDetailsActivity extends BaseMvpActivity<EnvironmentCaseDetailsPresenter> implements EnvironmentCaseDetailsContract.View, View.OnClickListener{
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.ll_havedate)
    LinearLayout llHaveDate;
    @BindView(R.id.ll_nohave)
    LinearLayout llNohave;
    private KProgressHUD mSubmitHud;
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Each of these is filled from the Intent extra of the same name in initView.
     * EnvironmentcreationActivity sends either detailsUrl alone (banner type 0) or baseUrl with id
     * (case items).
     */
    private String type, id, baseUrl, ctype, detailsUrl, html;
    private SharedUtils sharedUtils = new SharedUtils();
    @BindView(R.id.tv_nodate)
    TextView tvNodate;
    private static final String TAG = "EnvironmentCaseDetailsA";
    private H5Interface h5Interface;
    private String ordersType;
    private boolean isSuccess = false,isError=false;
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
    public int getContentViewId() {
        return R.layout.activity_environmentdetailscase;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        detailsUrl = intent.getStringExtra("detailsUrl");
        Log.e(TAG, "initView: "+detailsUrl );
        baseUrl = intent.getStringExtra("baseUrl");
        id = intent.getStringExtra("id");
        ctype = intent.getStringExtra("ctype");
        ordersType = intent.getStringExtra("ordersType");
        // Only whether html is empty is read. A non-empty value turns on zoom and single-column
        // layout for a detailsUrl page, and its text is not loaded into the WebView.
        html = intent.getStringExtra("html");
        initWebView();
        buttonBackward.setOnClickListener(this);
    }

    @Override
    public void initLoadDialog() {
        final ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
        // mSubmitHud is assigned only here, so showLoading and hideLoading depend on this method
        // having run before them. setCancellable(false) keeps the user from dismissing the HUD.
        mSubmitHud = KProgressHUD.create(this)
                .setLabel(getString(R.string.loadingText))
                .setCustomView(imageView)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(false);
    }

    @Override
    public void onDetailsSuccess(EnvironmentcreationDetailsBean environmentcreationDetailsBean) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_backward:
                finish();
                break;
        }
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.getUserAgentString();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // Passing true clears the disk cache as well as memory, so each opening fetches the page
        // again.
        mWebView.clearCache(true);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, http resources requested by an https page are blocked; older
            // versions keep the WebView's default mixed-content behaviour.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Built before any load and registered at the end of this method under the name page
        // scripts use, "androidApp".
        h5Interface = new H5Interface(this, mWebView);
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        try {
            if (!TextUtils.isEmpty(detailsUrl)) {
                // When detailsUrl is present it takes precedence, and baseUrl, id and type are
                // ignored.
                mWebView.loadUrl(detailsUrl);
                if (!TextUtils.isEmpty(html)) {
                    webSettings.setSupportZoom(true);
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    webSettings.setBuiltInZoomControls(true);

                }
            } else if (TextUtils.isEmpty(baseUrl)) {
                // With neither URL present nothing is loaded, and the empty-state layout is shown
                // in place of the content layout.
                llHaveDate.setVisibility(View.GONE);
                llNohave.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(type)) {
                    // The path is baseUrl + id + "/" + userId from SharedUtils. For example,
                    // baseUrl "X/", id "42" and userId "7" give "X/42/7", so baseUrl needs its own
                    // trailing separator for id to form a separate segment.
                    mWebView.loadUrl(baseUrl + id + "/" + sharedUtils.getShared_info("userId", this));
                } else {
                    mWebView.loadUrl(baseUrl + id + "/" + sharedUtils.getShared_info("userId", this));
                }
            }
            // The client is set inside the try, so an exception from any earlier call in this
            // block leaves the WebView with its default client.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // Only the backend's own pages open here, beside the "androidApp" bridge; any
                    // other link opens in the browser.
                    if (url.startsWith(RetrofitClient.getBaseUrl())) {
                        return false;
                    }
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    // Returning true marks the navigation as handled, so the current page stays
                    // shown while the external app opens the link.
                    return true;

                }

                @Override
                public void onPageFinished(WebView webView, String url) {

                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                    // The three error callbacks only log, with the suffixes 1, 2 and 3 telling
                    // them apart; none of them switches to the empty-state layout.
                    super.onReceivedError(view, request, error);
                    Log.e(TAG, "onReceivedError: 1" );

                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

                    super.onReceivedHttpError(view, request, errorResponse);
                    Log.e(TAG, "onReceivedError: 2" );

                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                    Log.e(TAG, "onReceivedError: 3" );
                    // the default implementation cancels the load on certificate errors
                    super.onReceivedSslError(webView, handler, error);

                }
            });


        } catch (Exception e) {
            // A failure while choosing the URL or installing the client is logged and dropped, so
            // the chrome client and JavaScript interface below are still set up.
            Log.e(TAG, "initWebView: " + e.getMessage());
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100 and the bar hides only at 100. A load reported at 40
                // shows the bar filled to 40.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                Log.e(TAG, "onReceivedTitle: " + title);
            }

        });
        mWebView.addJavascriptInterface(h5Interface, "androidApp");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            // Results go to h5Interface first and then to the superclass; an exception from either
            // is only printed.
            h5Interface.onRequestPermissionsResult(requestCode, permissions, grantResults);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads are not saved by the app. The file URL goes into an ACTION_VIEW Intent so another
     * app opens it, and the user agent, disposition, MIME type and length are ignored.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
