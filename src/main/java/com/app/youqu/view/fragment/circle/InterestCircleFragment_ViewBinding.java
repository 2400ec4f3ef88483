/*
 * Connects InterestCircleFragment's view fields to the views of its inflated layout and later
 * releases them. The constructor looks up each field's view by id in source and casts it to the
 * field's type; a missing view or one of another type makes the lookup fail, with the quoted field
 * name in the error. unbind clears the target reference and all eight fields so the fragment stops
 * holding the views, and a second call throws.
 */
package com.app.youqu.view.fragment.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;
import com.app.youqu.weight.XListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InterestCircleFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private InterestCircleFragment target;

  @UiThread
  public InterestCircleFragment_ViewBinding(InterestCircleFragment target, View source) {
    this.target = target;

    target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.cycvTopic = Utils.findRequiredViewAsType(source, R.id.cycv_topic, "field 'cycvTopic'", RecyclerView.class);
    target.listCircle = Utils.findRequiredViewAsType(source, R.id.list_circle, "field 'listCircle'", XListView.class);
    target.imgAllTopic = Utils.findRequiredViewAsType(source, R.id.img_alltopic, "field 'imgAllTopic'", ImageView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.imgNodate = Utils.findRequiredViewAsType(source, R.id.img_nodate, "field 'imgNodate'", ImageView.class);
    target.tvNodate = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'tvNodate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above trips on any later call.
    this.target = null;

    target.fabAdd = null;
    target.smartRefreshLayout = null;
    target.cycvTopic = null;
    target.listCircle = null;
    target.imgAllTopic = null;
    target.rlNodate = null;
    target.imgNodate = null;
    target.tvNodate = null;
  }
}
