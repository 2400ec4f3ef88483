/*
 * Binds the six views of EnvironmentCaseDetailsActivity by id into its fields and clears them
 * again on unbind. The one-argument constructor binds against the activity window's decor view.
 */
package com.app.youqu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;

public class EnvironmentCaseDetailsActivity_ViewBinding implements Unbinder {
  private EnvironmentCaseDetailsActivity target;

  @UiThread
  public EnvironmentCaseDetailsActivity_ViewBinding(EnvironmentCaseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvironmentCaseDetailsActivity_ViewBinding(EnvironmentCaseDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and names the field in its message. A layout change therefore fails here at bind time.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.llHaveDate = Utils.findRequiredViewAsType(source, R.id.ll_havedate, "field 'llHaveDate'", LinearLayout.class);
    target.llNohave = Utils.findRequiredViewAsType(source, R.id.ll_nohave, "field 'llNohave'", LinearLayout.class);
    target.tvNodate = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'tvNodate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvironmentCaseDetailsActivity target = this.target;
    // Clearing target first makes unbind single-use: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.llHaveDate = null;
    target.llNohave = null;
    target.tvNodate = null;
  }
}
