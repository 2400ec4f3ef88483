/*
 * Connects an AdoptListAdapter.ViewHolder's six view fields to the views with matching ids inside
 * one inflated row, and later releases them. Each lookup throws an exception naming the field if
 * its view is absent or of another type. unbind may run once per binding; a second call throws.
 */
package com.app.youqu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;

public class AdoptListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdoptListAdapter.ViewHolder target;

  @UiThread
  public AdoptListAdapter$ViewHolder_ViewBinding(AdoptListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text only labels the field in the error raised when the lookup fails.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", RelativeLayout.class);
    target.divider2 = Utils.findRequiredViewAsType(source, R.id.divider2, "field 'divider2'", RelativeLayout.class);
    target.imgOption = Utils.findRequiredViewAsType(source, R.id.img_option, "field 'imgOption'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdoptListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.imgAvatar = null;
    target.tvName = null;
    target.tvGrade = null;
    target.divider = null;
    target.divider2 = null;
    target.imgOption = null;
  }
}
