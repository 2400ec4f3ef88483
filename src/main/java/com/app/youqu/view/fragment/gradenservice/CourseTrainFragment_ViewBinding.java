/*
 * Looks up the course-train fragment's list, scroll view, slider, page indicator and banner root
 * in an inflated view and stores them on the fragment's fields. unbind later clears those same
 * fields.
 */
package com.app.youqu.view.fragment.gradenservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;
import com.app.youqu.weight.XListView;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

public class CourseTrainFragment_ViewBinding implements Unbinder {
  private CourseTrainFragment target;

  @UiThread
  public CourseTrainFragment_ViewBinding(CourseTrainFragment target, View source) {
    this.target = target;

    target.xListview = Utils.findRequiredViewAsType(source, R.id.xListview, "field 'xListview'", XListView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
    target.customIndicator = Utils.findRequiredViewAsType(source, R.id.custom_indicator, "field 'customIndicator'", PagerIndicator.class);
    target.mBannerRoot = Utils.findRequiredViewAsType(source, R.id.bannerRoot, "field 'mBannerRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a second unbind throws instead of running twice. The fields are
    // reset so the fragment no longer holds the views.
    CourseTrainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListview = null;
    target.mScrollView = null;
    target.slider = null;
    target.customIndicator = null;
    target.mBannerRoot = null;
  }
}
