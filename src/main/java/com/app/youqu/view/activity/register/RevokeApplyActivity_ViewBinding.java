/*
 * Binds RevokeApplyActivity's three annotated view fields by id, using the window decor view as
 * the search root by default, and nulls them on unbind. A missing view or a view of the wrong type
 * raises an error naming the field.
 */
package com.app.youqu.view.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;

public class RevokeApplyActivity_ViewBinding implements Unbinder {
  private RevokeApplyActivity target;

  @UiThread
  public RevokeApplyActivity_ViewBinding(RevokeApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevokeApplyActivity_ViewBinding(RevokeApplyActivity target, View source) {
    this.target = target;

    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.tvKindergartenName = Utils.findRequiredViewAsType(source, R.id.tv_kindergartenName, "field 'tvKindergartenName'", TextView.class);
    target.btnRevoke = Utils.findRequiredViewAsType(source, R.id.btn_revoke, "field 'btnRevoke'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevokeApplyActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.tvKindergartenName = null;
    target.btnRevoke = null;
  }
}
