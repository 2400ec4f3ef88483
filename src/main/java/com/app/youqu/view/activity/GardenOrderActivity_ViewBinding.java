/*
 * Binds each of the activity's view fields to the view with the matching id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup goes through findRequiredViewAsType, which fails if the view is
 * missing or of the wrong type and uses the quoted field name in its message. unbind nulls every
 * field it set and drops its target, so a second call throws.
 */
package com.app.youqu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GardenOrderActivity_ViewBinding implements Unbinder {
  private GardenOrderActivity target;

  @UiThread
  public GardenOrderActivity_ViewBinding(GardenOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GardenOrderActivity_ViewBinding(GardenOrderActivity target, View source) {
    this.target = target;

    // Assigning directly works because the activity's bound fields are not private and this class
    // sits in the same package.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.orderList = Utils.findRequiredViewAsType(source, R.id.orderList, "field 'orderList'", ListView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.imgNodate = Utils.findRequiredViewAsType(source, R.id.img_nodate, "field 'imgNodate'", ImageView.class);
    target.tvNodate = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'tvNodate'", TextView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", Button.class);
    target.mListScreen = Utils.findRequiredViewAsType(source, R.id.list_screen, "field 'mListScreen'", ListView.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'textEdit'", TextView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GardenOrderActivity target = this.target;
    // target is nulled just below, so this check makes a second unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.orderList = null;
    target.tablayout = null;
    target.imgNodate = null;
    target.tvNodate = null;
    target.rlNodate = null;
    target.smartRefreshLayout = null;
    target.btnConfirm = null;
    target.btnReset = null;
    target.mListScreen = null;
    target.textEdit = null;
    target.mDrawerLayout = null;
  }
}
