/*
 * Finds the activity's four views by id, stores them in its fields, and sets those fields back to
 * null in unbind.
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
import com.app.youqu.weight.XListView;

public class OrdersConfrimActivity_ViewBinding implements Unbinder {
  private OrdersConfrimActivity target;

  @UiThread
  public OrdersConfrimActivity_ViewBinding(OrdersConfrimActivity target) {
    // The window's decor view is the root, so ids are searched through the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersConfrimActivity_ViewBinding(OrdersConfrimActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception if the id is missing or the view has another type,
    // and the field name in the text identifies which one.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.listOrderConfirm = Utils.findRequiredViewAsType(source, R.id.list_orderconfirm, "field 'listOrderConfirm'", XListView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersConfrimActivity target = this.target;
    // The target is cleared first, so a second unbind hits this check and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.textTitle = null;
    target.listOrderConfirm = null;
    target.btnConfirm = null;
  }
}
