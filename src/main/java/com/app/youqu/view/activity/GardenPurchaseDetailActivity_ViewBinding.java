/*
 * Binds GardenPurchaseDetailActivity's back button, title text and two action buttons to its
 * fields by id, and clears them on unbind. The one-argument constructor searches the activity
 * window's decor view; the two-argument constructor accepts any root view that contains these ids.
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

public class GardenPurchaseDetailActivity_ViewBinding implements Unbinder {
  private GardenPurchaseDetailActivity target;

  @UiThread
  public GardenPurchaseDetailActivity_ViewBinding(GardenPurchaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GardenPurchaseDetailActivity_ViewBinding(GardenPurchaseDetailActivity target,
      View source) {
    this.target = target;

    // A missing id or wrong view class makes ButterKnife fail here at binding time, not later when
    // the field is used.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnAddgardenlist = Utils.findRequiredViewAsType(source, R.id.btn_addgardenlist, "field 'btnAddgardenlist'", Button.class);
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'btnCollection'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GardenPurchaseDetailActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null before
    // clearing the four fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.textTitle = null;
    target.btnAddgardenlist = null;
    target.btnCollection = null;
  }
}
