/*
 * Connects CustomBookListActivity's annotated view fields to views found by id under a root view,
 * and clears them again. Either constructor fills all fourteen fields at once. unbind sets each of
 * them back to null and can run only once per binding object.
 */
package com.app.youqu.view.activity.gardenpurchase;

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

public class CustomBookListActivity_ViewBinding implements Unbinder {
  private CustomBookListActivity target;

  @UiThread
  public CustomBookListActivity_ViewBinding(CustomBookListActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomBookListActivity_ViewBinding(CustomBookListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has a
    // different type. A layout change that drops or retypes any of these ids therefore breaks
    // binding outright.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'textEdit'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.llDescribe = Utils.findRequiredViewAsType(source, R.id.ll_describe, "field 'llDescribe'", LinearLayout.class);
    target.tvKindergartenName = Utils.findRequiredViewAsType(source, R.id.tv_kindergartenName, "field 'tvKindergartenName'", TextView.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'edtContact'", EditText.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.edtRepairaddress = Utils.findRequiredViewAsType(source, R.id.edt_repairaddress, "field 'edtRepairaddress'", EditText.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomBookListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they can be collected
    // after unbind.
    target.buttonBackward = null;
    target.textTitle = null;
    target.titleMore = null;
    target.textEdit = null;
    target.edtContent = null;
    target.llDescribe = null;
    target.tvKindergartenName = null;
    target.edtContact = null;
    target.llContact = null;
    target.edtPhone = null;
    target.llPhone = null;
    target.edtRepairaddress = null;
    target.llAddress = null;
    target.btnSubmit = null;
  }
}
