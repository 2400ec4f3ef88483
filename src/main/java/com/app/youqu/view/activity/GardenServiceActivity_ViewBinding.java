/*
 * Binds GardenServiceActivity's back button, message icon, search bar, TabLayout and fragment
 * container to its fields, and clears them on unbind. Without a given root view, the activity
 * window's decor view is searched.
 */
package com.app.youqu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;

public class GardenServiceActivity_ViewBinding implements Unbinder {
  private GardenServiceActivity target;

  @UiThread
  public GardenServiceActivity_ViewBinding(GardenServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GardenServiceActivity_ViewBinding(GardenServiceActivity target, View source) {
    this.target = target;

    // ButterKnife fails at this point if an id is missing or belongs to another view class.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.imgNews = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'imgNews'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // fgt_contain must be found here, because switchFragment later adds fragments into the
    // container with this id.
    target.fgtContain = Utils.findRequiredViewAsType(source, R.id.fgt_contain, "field 'fgtContain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GardenServiceActivity target = this.target;
    // unbind may run only once: target is nulled before the five view fields, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.imgNews = null;
    target.rlSearch = null;
    target.tablayout = null;
    target.fgtContain = null;
  }
}
