/*
 * Binds the views of the SetUpActivity layout to that activity's fields, including the custom
 * IssueTaskItem rows and the push switch image. The binding is released through unbind, which can
 * run only once. When only the activity is given, the lookup root is the window's decor view.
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
import com.app.youqu.weight.IssueTaskItem;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard there uses this to reject a repeated call.
   */
  private SetUpActivity target;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // The activity's content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
    this.target = target;

    // Each of these eight lookups throws an exception naming its field if the id is missing or the
    // view has another class. The push switch field is found under the id iv_noname.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnLoginOut = Utils.findRequiredViewAsType(source, R.id.btn_loginOut, "field 'btnLoginOut'", Button.class);
    target.itemModifyPsd = Utils.findRequiredViewAsType(source, R.id.item_modifyPsd, "field 'itemModifyPsd'", IssueTaskItem.class);
    target.itemModifyMobile = Utils.findRequiredViewAsType(source, R.id.item_modifyMobile, "field 'itemModifyMobile'", IssueTaskItem.class);
    target.itemFeedBack = Utils.findRequiredViewAsType(source, R.id.item_feedback, "field 'itemFeedBack'", IssueTaskItem.class);
    target.itemClearCache = Utils.findRequiredViewAsType(source, R.id.item_clearCache, "field 'itemClearCache'", IssueTaskItem.class);
    target.pushSwitch = Utils.findRequiredViewAsType(source, R.id.iv_noname, "field 'pushSwitch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even a partially finished unbind cannot run twice.
    this.target = null;

    target.buttonBackward = null;
    target.textTitle = null;
    target.btnLoginOut = null;
    target.itemModifyPsd = null;
    target.itemModifyMobile = null;
    target.itemFeedBack = null;
    target.itemClearCache = null;
    target.pushSwitch = null;
  }
}
