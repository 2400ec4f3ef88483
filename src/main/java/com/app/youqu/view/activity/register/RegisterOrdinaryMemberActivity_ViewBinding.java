/*
 * Binds RegisterOrdinaryMemberActivity's four annotated view fields to the views with matching
 * ids, searching the window decor view unless a root view is passed. A missing id or a view of
 * another type fails with an error naming the field. unbind nulls all four fields and drops the
 * target.
 */
package com.app.youqu.view.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;

public class RegisterOrdinaryMemberActivity_ViewBinding implements Unbinder {
  private RegisterOrdinaryMemberActivity target;

  @UiThread
  public RegisterOrdinaryMemberActivity_ViewBinding(RegisterOrdinaryMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterOrdinaryMemberActivity_ViewBinding(RegisterOrdinaryMemberActivity target,
      View source) {
    this.target = target;

    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.edtPasscode = Utils.findRequiredViewAsType(source, R.id.edt_passcode, "field 'edtPasscode'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterOrdinaryMemberActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.edtPasscode = null;
    target.edtName = null;
    target.btnSubmit = null;
  }
}
