/*
 * Binds the views of GardenPurchaseActivity's layout to its fields and clears them again. The
 * one-argument constructor looks the views up in the activity window's decor view and hands it to
 * the two-argument constructor, which assigns each field by id. unbind then nulls the fields. The
 * binding keeps the target so unbind can reach it, and unbind may run only once.
 */
package com.app.youqu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;

public class GardenPurchaseActivity_ViewBinding implements Unbinder {
  private GardenPurchaseActivity target;

  @UiThread
  public GardenPurchaseActivity_ViewBinding(GardenPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GardenPurchaseActivity_ViewBinding(GardenPurchaseActivity target, View source) {
    this.target = target;

    // Each lookup fails through ButterKnife if the id is absent from source or the view is not of
    // the given class; the quoted field name is used in that failure message.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.listPurchase = Utils.findRequiredViewAsType(source, R.id.list_purchase, "field 'listPurchase'", ListView.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mImgToys = Utils.findRequiredViewAsType(source, R.id.img_toys, "field 'mImgToys'", ImageView.class);
    target.mImgFurniture = Utils.findRequiredViewAsType(source, R.id.img_furniture, "field 'mImgFurniture'", ImageView.class);
    target.mImgBooks = Utils.findRequiredViewAsType(source, R.id.img_books, "field 'mImgBooks'", ImageView.class);
    target.mImgConsumables = Utils.findRequiredViewAsType(source, R.id.img_consumables, "field 'mImgConsumables'", ImageView.class);
    target.imgNews = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'imgNews'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GardenPurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call reach the check above and throw.
    this.target = null;

    target.buttonBackward = null;
    target.listPurchase = null;
    target.mRlSearch = null;
    target.mImgToys = null;
    target.mImgFurniture = null;
    target.mImgBooks = null;
    target.mImgConsumables = null;
    target.imgNews = null;
  }
}
