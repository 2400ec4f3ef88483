/*
 * Butter Knife binding that finds AboutBuyerFragment's submit button, four input fields and
 * kindergarten name label by id, stores them in the fragment, and clears them on unbind.
 */
package com.app.youqu.view.fragment.gradenservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;

public class AboutBuyerFragment_ViewBinding implements Unbinder {
  private AboutBuyerFragment target;

  /**
   * Every lookup is required and type-checked. A missing id or a view of the wrong class throws
   * while binding.
   */
  @UiThread
  public AboutBuyerFragment_ViewBinding(AboutBuyerFragment target, View source) {
    this.target = target;

    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'edtContact'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtRepairaddress = Utils.findRequiredViewAsType(source, R.id.edt_repairaddress, "field 'edtRepairaddress'", EditText.class);
    target.tvKindergartenName = Utils.findRequiredViewAsType(source, R.id.tv_kindergartenName, "field 'tvKindergartenName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutBuyerFragment target = this.target;
    // The first unbind clears target, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to views from the destroyed layout.
    target.btnSubmit = null;
    target.edtContent = null;
    target.edtContact = null;
    target.edtPhone = null;
    target.edtRepairaddress = null;
    target.tvKindergartenName = null;
  }
}
