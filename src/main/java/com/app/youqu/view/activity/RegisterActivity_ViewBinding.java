/*
 * Wires the views of RegisterActivity's layout into its annotated fields and releases them on
 * unbind, which may run only once.
 */
package com.app.youqu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;
import com.app.youqu.weight.EditSetUpItem;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Every field is required: a missing id or a wrong view class throws here, and the error names
    // the field. Views that RegisterActivity fetches for itself, such as the code label and the
    // visibility icon, are not bound here.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.itemMobile = Utils.findRequiredViewAsType(source, R.id.item_mobile, "field 'itemMobile'", EditSetUpItem.class);
    target.itemVerCord = Utils.findRequiredViewAsType(source, R.id.item_verCord, "field 'itemVerCord'", EditSetUpItem.class);
    target.itemNewPsd = Utils.findRequiredViewAsType(source, R.id.item_newPsd, "field 'itemNewPsd'", EditSetUpItem.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A repeated call throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all seven fields drops the activity's hold on the view tree.
    target.buttonBackward = null;
    target.itemMobile = null;
    target.itemVerCord = null;
    target.itemNewPsd = null;
    target.btnRegister = null;
    target.llLogin = null;
    target.llAgreement = null;
  }
}
