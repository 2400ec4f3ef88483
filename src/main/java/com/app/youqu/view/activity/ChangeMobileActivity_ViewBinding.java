/*
 * Connects ChangeMobileActivity's annotated view fields to the views in its layout, and later
 * disconnects them. The two-argument constructor finds each id under a root view and assigns the
 * view to the matching field; the lookup fails if a view is missing or has another type. unbind
 * sets every field and the stored target to null, so a second call throws.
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
import com.app.youqu.weight.TaskDetailsItem;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    // This uses the window's decor view as the root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target, View source) {
    this.target = target;

    // The string names the field in the error reported when this id is missing from the layout.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.itemMobile = Utils.findRequiredViewAsType(source, R.id.item_mobile, "field 'itemMobile'", TaskDetailsItem.class);
    target.itemPsd = Utils.findRequiredViewAsType(source, R.id.item_psd, "field 'itemPsd'", EditSetUpItem.class);
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_nextStep, "field 'btnNextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMobileActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.buttonBackward = null;
    target.textTitle = null;
    target.mTvContent = null;
    target.itemMobile = null;
    target.itemPsd = null;
    target.btnNextStep = null;
  }
}
