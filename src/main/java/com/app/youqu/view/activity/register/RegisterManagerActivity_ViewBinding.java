/*
 * Binds RegisterManagerActivity's six annotated view fields to the views with matching ids, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, while the two-argument one searches any root it is given. Each lookup fails with an error
 * naming the field if the id is missing or the view has another type.
 */
package com.app.youqu.view.activity.register;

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

public class RegisterManagerActivity_ViewBinding implements Unbinder {
  private RegisterManagerActivity target;

  @UiThread
  public RegisterManagerActivity_ViewBinding(RegisterManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterManagerActivity_ViewBinding(RegisterManagerActivity target, View source) {
    this.target = target;

    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.edtPasscord = Utils.findRequiredViewAsType(source, R.id.edt_passcord, "field 'edtPasscord'", EditText.class);
    target.imgLicense = Utils.findRequiredViewAsType(source, R.id.img_license, "field 'imgLicense'", ImageView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterManagerActivity target = this.target;
    // A second unbind throws, because the first one set target to null. All six fields are then
    // nulled so the activity keeps no view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.edtName = null;
    target.tvPost = null;
    target.edtPasscord = null;
    target.imgLicense = null;
    target.btnRegister = null;
  }
}
