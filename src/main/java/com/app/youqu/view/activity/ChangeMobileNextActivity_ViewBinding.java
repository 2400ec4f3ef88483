/*
 * Connects ChangeMobileNextActivity's annotated view fields to the views in its layout, and later
 * disconnects them. The two-argument constructor finds each id under a root view and assigns the
 * view to its field, failing if a view is missing or has another type. unbind sets all fields and
 * the target to null, and a repeated call throws.
 */
package com.app.youqu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;
import com.app.youqu.weight.EditSetUpItem;

public class ChangeMobileNextActivity_ViewBinding implements Unbinder {
  private ChangeMobileNextActivity target;

  @UiThread
  public ChangeMobileNextActivity_ViewBinding(ChangeMobileNextActivity target) {
    // This uses the window's decor view as the root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileNextActivity_ViewBinding(ChangeMobileNextActivity target, View source) {
    this.target = target;

    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.itemNewMobile = Utils.findRequiredViewAsType(source, R.id.item_newMobile, "field 'itemNewMobile'", EditSetUpItem.class);
    target.itemVerCord = Utils.findRequiredViewAsType(source, R.id.item_verCord, "field 'itemVerCord'", EditSetUpItem.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMobileNextActivity target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.textTitle = null;
    target.itemNewMobile = null;
    target.itemVerCord = null;
    target.btnConfirm = null;
  }
}
