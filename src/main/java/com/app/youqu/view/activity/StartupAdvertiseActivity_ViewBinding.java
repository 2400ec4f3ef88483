/*
 * Binds the startup advertising screen's image view and skip countdown text to fields of
 * StartupAdvertiseActivity by looking each one up by id in a source view, and clears those fields
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * source.
 */
package com.app.youqu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;

public class StartupAdvertiseActivity_ViewBinding implements Unbinder {
  private StartupAdvertiseActivity target;

  @UiThread
  public StartupAdvertiseActivity_ViewBinding(StartupAdvertiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartupAdvertiseActivity_ViewBinding(StartupAdvertiseActivity target, View source) {
    this.target = target;

    target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mIvAd'", ImageView.class);
    target.mStartSkipCountDown = Utils.findRequiredViewAsType(source, R.id.start_skip_count_down, "field 'mStartSkipCountDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartupAdvertiseActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null and this check
    // then sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAd = null;
    target.mStartSkipCountDown = null;
  }
}
