/*
 * Wires the views of RecoverPasswordActivity's layout into its annotated fields and clears them
 * again later. A binding holds the activity from construction until unbind, and unbind may run
 * only once.
 */
package com.app.youqu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;
import com.app.youqu.weight.EditSetUpItem;

public class RecoverPasswordActivity_ViewBinding implements Unbinder {
  private RecoverPasswordActivity target;

  @UiThread
  public RecoverPasswordActivity_ViewBinding(RecoverPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoverPasswordActivity_ViewBinding(RecoverPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The string names the field in that error.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.itemVerCord = Utils.findRequiredViewAsType(source, R.id.item_verCord, "field 'itemVerCord'", EditSetUpItem.class);
    target.itemNewPsd = Utils.findRequiredViewAsType(source, R.id.item_newPsd, "field 'itemNewPsd'", EditSetUpItem.class);
    target.itemConfirmPsd = Utils.findRequiredViewAsType(source, R.id.item_confirmPsd, "field 'itemConfirmPsd'", EditSetUpItem.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoverPasswordActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which releases the activity from
    // this binding.
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object lives on.
    target.buttonBackward = null;
    target.textTitle = null;
    target.edtMobile = null;
    target.itemVerCord = null;
    target.itemNewPsd = null;
    target.itemConfirmPsd = null;
    target.btnConfirm = null;
  }
}
