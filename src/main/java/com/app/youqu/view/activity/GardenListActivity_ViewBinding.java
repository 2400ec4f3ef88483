/*
 * Assigns each view field of GardenListActivity to the view found by id under a root view, and
 * sets them back to null when unbinding. The single-argument constructor uses the activity
 * window's decor view as the root. Each lookup fails with the quoted field name when a view is
 * missing or of the wrong class, so the layout must contain every listed id.
 */
package com.app.youqu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GardenListActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks bindings that have already been cleared.
   */
  private GardenListActivity target;

  @UiThread
  public GardenListActivity_ViewBinding(GardenListActivity target) {
    // The decor view is the root of the whole window, so any id in the content layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GardenListActivity_ViewBinding(GardenListActivity target, View source) {
    this.target = target;

    // Each lookup also checks the view against the given class, so changing a field's type in the
    // activity means changing it here as well.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.listGarden = Utils.findRequiredViewAsType(source, R.id.list_garden, "field 'listGarden'", ListView.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'textEdit'", TextView.class);
    target.llBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_bottom_dialog, "field 'llBottomDialog'", LinearLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.rlHavedate = Utils.findRequiredViewAsType(source, R.id.rl_havedate, "field 'rlHavedate'", RelativeLayout.class);
    target.imgNodate = Utils.findRequiredViewAsType(source, R.id.img_nodate, "field 'imgNodate'", ImageView.class);
    target.tvNodate = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'tvNodate'", TextView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GardenListActivity target = this.target;
    // A second call to unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no reference to these views once bindings are
    // cleared.
    target.buttonBackward = null;
    target.textTitle = null;
    target.listGarden = null;
    target.textEdit = null;
    target.llBottomDialog = null;
    target.btnDelete = null;
    target.llSelect = null;
    target.imgSelect = null;
    target.tvSelect = null;
    target.rlHavedate = null;
    target.imgNodate = null;
    target.tvNodate = null;
    target.rlNodate = null;
    target.smartRefreshLayout = null;
  }
}
