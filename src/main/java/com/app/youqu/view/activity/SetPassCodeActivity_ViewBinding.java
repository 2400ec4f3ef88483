/*
 * Binds the views of the SetPassCodeActivity layout to that activity's fields, and clears them
 * again later. The constructor looks up each view id inside the given root view. When only the
 * activity is passed, that root is the window's decor view. unbind sets the same fields to null,
 * and a second call is rejected.
 */
package com.app.youqu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;

public class SetPassCodeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private SetPassCodeActivity target;

  @UiThread
  public SetPassCodeActivity_ViewBinding(SetPassCodeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassCodeActivity_ViewBinding(SetPassCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the given class. The layout must therefore contain all eleven of these views.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tvPhoneNum'", TextView.class);
    target.edtVercode = Utils.findRequiredViewAsType(source, R.id.edt_vercode, "field 'edtVercode'", EditText.class);
    target.tvVercode = Utils.findRequiredViewAsType(source, R.id.tv_vercode, "field 'tvVercode'", TextView.class);
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_nextStep, "field 'btnNextStep'", Button.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.edtPasscode = Utils.findRequiredViewAsType(source, R.id.edt_passcode, "field 'edtPasscode'", EditText.class);
    target.edtNextpasscode = Utils.findRequiredViewAsType(source, R.id.edt_nextpasscode, "field 'edtNextpasscode'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPassCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    // Dropping these references lets the views be collected while this binder object still exists.
    target.buttonBackward = null;
    target.textTitle = null;
    target.tvPhoneNum = null;
    target.edtVercode = null;
    target.tvVercode = null;
    target.btnNextStep = null;
    target.llOne = null;
    target.edtPasscode = null;
    target.edtNextpasscode = null;
    target.btnSubmit = null;
    target.llNext = null;
  }
}
