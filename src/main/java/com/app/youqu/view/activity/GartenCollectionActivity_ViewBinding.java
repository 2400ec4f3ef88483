/*
 * Binds two title-bar views of GartenCollectionActivity: the one-argument constructor searches the
 * activity's window decor view, the two-argument one searches any given root, and unbind releases
 * the references once.
 */
package com.app.youqu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;

/**
 * Fills the kindergarten-collection screen's title bar from the layout and nulls it in unbind.
 */
public class GartenCollectionActivity_ViewBinding implements Unbinder {
  private GartenCollectionActivity target;

  @UiThread
  public GartenCollectionActivity_ViewBinding(GartenCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GartenCollectionActivity_ViewBinding(GartenCollectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so the layout must contain both views.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GartenCollectionActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.textTitle = null;
  }
}
