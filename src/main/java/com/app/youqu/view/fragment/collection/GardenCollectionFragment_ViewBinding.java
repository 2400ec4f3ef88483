/*
 * Butter Knife binding that looks up each view of GardenCollectionFragment's layout by id, writes
 * it into the fragment's fields, and nulls them again in unbind.
 */
package com.app.youqu.view.fragment.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;

public class GardenCollectionFragment_ViewBinding implements Unbinder {
  private GardenCollectionFragment target;

  /**
   * Each view is required. findRequiredViewAsType throws if an id is absent from the inflated
   * layout or the view has a different type, so layout and fields must stay in step.
   */
  @UiThread
  public GardenCollectionFragment_ViewBinding(GardenCollectionFragment target, View source) {
    this.target = target;

    target.mLlCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'mLlCategory'", LinearLayout.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mImgCategory = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'mImgCategory'", ImageView.class);
    target.mLlStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'mLlStatus'", LinearLayout.class);
    target.mTvStatsu = Utils.findRequiredViewAsType(source, R.id.tv_satatus, "field 'mTvStatsu'", TextView.class);
    target.mImgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'mImgStatus'", ImageView.class);
    target.mRlScreen = Utils.findRequiredViewAsType(source, R.id.rl_screen, "field 'mRlScreen'", RelativeLayout.class);
    target.mListScreen = Utils.findRequiredViewAsType(source, R.id.list_screen, "field 'mListScreen'", ListView.class);
    // findRequiredView is used without a type check because mViewScreen is declared as a plain
    // View.
    target.mViewScreen = Utils.findRequiredView(source, R.id.view_screen, "field 'mViewScreen'");
    target.mLlCollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_collection_bottom_dialog, "field 'mLlCollectionBottomDialog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GardenCollectionFragment target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree after its view is
    // destroyed.
    target.mLlCategory = null;
    target.mTvCategory = null;
    target.mImgCategory = null;
    target.mLlStatus = null;
    target.mTvStatsu = null;
    target.mImgStatus = null;
    target.mRlScreen = null;
    target.mListScreen = null;
    target.mViewScreen = null;
    target.mLlCollectionBottomDialog = null;
  }
}
