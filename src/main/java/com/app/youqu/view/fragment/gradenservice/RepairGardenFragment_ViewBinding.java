/*
 * Finds the repair fragment's submit button, photo grid, five text inputs and kindergarten name
 * label in an inflated view and assigns them to the fragment's fields. unbind clears those same
 * eight fields, so the view references are dropped.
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
import com.app.youqu.weight.XGridView;

public class RepairGardenFragment_ViewBinding implements Unbinder {
  private RepairGardenFragment target;

  @UiThread
  public RepairGardenFragment_ViewBinding(RepairGardenFragment target, View source) {
    this.target = target;

    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.gridAddphoto = Utils.findRequiredViewAsType(source, R.id.grid_addphoto, "field 'gridAddphoto'", XGridView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'edtContact'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtRepairaddress = Utils.findRequiredViewAsType(source, R.id.edt_repairaddress, "field 'edtRepairaddress'", EditText.class);
    target.tvKindergartenName = Utils.findRequiredViewAsType(source, R.id.tv_kindergartenName, "field 'tvKindergartenName'", TextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'editTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second call to unbind throws "Bindings already
    // cleared." instead of running twice. Subclasses overriding unbind must call this method, as
    // @CallSuper requires.
    RepairGardenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.gridAddphoto = null;
    target.edtContent = null;
    target.edtContact = null;
    target.edtPhone = null;
    target.edtRepairaddress = null;
    target.tvKindergartenName = null;
    target.editTitle = null;
  }
}
