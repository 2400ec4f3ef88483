/*
 * Assigns the back button, the title, the two password entry items and the modify button of a
 * ModifyPasswordActivity from views found by id under a root view, and sets them to null on
 * unbind. Each lookup is required, so an absent view or a view of another type makes construction
 * fail. After unbind the target reference is cleared and a repeat call throws
 * IllegalStateException.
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

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // With no root given, the window's decor view is searched, which covers the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.itemOldPsd = Utils.findRequiredViewAsType(source, R.id.item_oldPsd, "field 'itemOldPsd'", EditSetUpItem.class);
    target.itemNewPsd = Utils.findRequiredViewAsType(source, R.id.item_newPsd, "field 'itemNewPsd'", EditSetUpItem.class);
    target.btnModify = Utils.findRequiredViewAsType(source, R.id.btn_modify, "field 'btnModify'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing this.target before nulling the fields means any later unbind
    // reaches the null check and throws.
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.textTitle = null;
    target.itemOldPsd = null;
    target.itemNewPsd = null;
    target.btnModify = null;
  }
}
