/*
 * Looks up eleven views of the environment-creation layout, stores each in a field of
 * EnvironmentcreationActivity, and sets those fields back to null on unbind. The one-argument
 * constructor searches the activity window's decor view, and the two-argument constructor searches
 * any given root, so the lookups only succeed after the layout has been inflated. unbind may run
 * only once per binding.
 */
package com.app.youqu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;
import com.app.youqu.weight.XGridView;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

public class EnvironmentcreationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value is what allows unbind to run.
   */
  private EnvironmentcreationActivity target;

  @UiThread
  public EnvironmentcreationActivity_ViewBinding(EnvironmentcreationActivity target) {
    // Passes the whole window hierarchy to the two-argument constructor as the search root, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvironmentcreationActivity_ViewBinding(EnvironmentcreationActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view is not of the given class, so a layout change that drops or retypes one of these
    // views stops construction instead of leaving a null field.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.classisListView = Utils.findRequiredViewAsType(source, R.id.classisListView, "field 'classisListView'", XGridView.class);
    target.newestListView = Utils.findRequiredViewAsType(source, R.id.newestListView, "field 'newestListView'", XGridView.class);
    target.mLlViewAll = Utils.findRequiredViewAsType(source, R.id.ll_viewall, "field 'mLlViewAll'", LinearLayout.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.imgNews = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'imgNews'", ImageView.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
    target.customIndicator = Utils.findRequiredViewAsType(source, R.id.custom_indicator, "field 'customIndicator'", PagerIndicator.class);
    target.mBannerRoot = Utils.findRequiredViewAsType(source, R.id.bannerRoot, "field 'mBannerRoot'", RelativeLayout.class);
    target.classisRecycler = Utils.findRequiredViewAsType(source, R.id.classisRecycler, "field 'classisRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvironmentcreationActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the old view tree.
    target.buttonBackward = null;
    target.classisListView = null;
    target.newestListView = null;
    target.mLlViewAll = null;
    target.mRlSearch = null;
    target.mScrollView = null;
    target.imgNews = null;
    target.slider = null;
    target.customIndicator = null;
    target.mBannerRoot = null;
    target.classisRecycler = null;
  }
}
