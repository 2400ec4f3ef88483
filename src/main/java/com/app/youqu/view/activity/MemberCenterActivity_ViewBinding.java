/*
 * Binds four views of a MemberCenterActivity to its fields by looking up each layout id under a
 * root view, and clears those fields again on unbind. Every lookup is required, so the activity's
 * content must already be in place when the binding is built. unbind works once and a second call
 * throws IllegalStateException.
 */
package com.app.youqu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private MemberCenterActivity target;

  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    // With no root given, the window's decor view is the search root, so any id anywhere in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target, View source) {
    this.target = target;

    target.fgtContain = Utils.findRequiredViewAsType(source, R.id.fgt_contain, "field 'fgtContain'", FrameLayout.class);
    target.mButtonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'mButtonBackward'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.textInvitation = Utils.findRequiredViewAsType(source, R.id.text_invitation, "field 'textInvitation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgtContain = null;
    target.mButtonBackward = null;
    target.mTextTitle = null;
    target.textInvitation = null;
  }
}
