/*
 * Assigns CircleFragment's eight view fields from views found by id under the fragment's root
 * view, and clears them all on unbind.
 */
package com.app.youqu.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  @UiThread
  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing under source or the view has another class, so
    // these ids must stay in the fragment's layout.
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'tvTime'", TextView.class);
    // The underline views are bound as plain View, matching their field type, so any view class at
    // that id is accepted.
    target.viewTime = Utils.findRequiredView(source, R.id.view_time, "field 'viewTime'");
    target.llResource = Utils.findRequiredViewAsType(source, R.id.ll_resource, "field 'llResource'", LinearLayout.class);
    target.textResource = Utils.findRequiredViewAsType(source, R.id.text_resource, "field 'textResource'", TextView.class);
    target.viewResoursce = Utils.findRequiredView(source, R.id.view_resource, "field 'viewResoursce'");
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.fgtContain = Utils.findRequiredViewAsType(source, R.id.fgt_contain, "field 'fgtContain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    // Calling unbind twice throws. After the first call the fragment's view fields are all null,
    // so code that touches them after unbind would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTime = null;
    target.tvTime = null;
    target.viewTime = null;
    target.llResource = null;
    target.textResource = null;
    target.viewResoursce = null;
    target.imgAvatar = null;
    target.fgtContain = null;
  }
}
