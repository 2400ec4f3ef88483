/*
 * Binds each view field of ToPassFragment to its view by id in a layout root, and releases those
 * fields again on unbind. The constructor looks up every id under source and casts the view to the
 * field's type. unbind nulls the same fields along with the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.app.youqu.view.fragment.membercenter;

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

public class ToPassFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. A null value marks bindings that are already
   * cleared.
   */
  private ToPassFragment target;

  @UiThread
  public ToPassFragment_ViewBinding(ToPassFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or the view has another type,
    // and names the quoted field in the message. A layout missing any of these ids therefore fails
    // when the binding is made, not later.
    target.mListToPass = Utils.findRequiredViewAsType(source, R.id.list_topass, "field 'mListToPass'", ListView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.btnPass = Utils.findRequiredViewAsType(source, R.id.btn_pass, "field 'btnPass'", Button.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    target.rlCollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.rl_collection_bottom_dialog, "field 'rlCollectionBottomDialog'", RelativeLayout.class);
    target.llCollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_collection_bottom_dialog, "field 'llCollectionBottomDialog'", LinearLayout.class);
    target.llAllElection = Utils.findRequiredViewAsType(source, R.id.ll_all_election, "field 'llAllElection'", LinearLayout.class);
    target.mTvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'mTvCheck'", TextView.class);
    target.rlHaveDate = Utils.findRequiredViewAsType(source, R.id.rl_havedate, "field 'rlHaveDate'", RelativeLayout.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.imgNodate = Utils.findRequiredViewAsType(source, R.id.img_nodate, "field 'imgNodate'", ImageView.class);
    target.tvNodate = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'tvNodate'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above instead of nulling the
    // views twice.
    this.target = null;

    target.mListToPass = null;
    target.imgSelect = null;
    target.btnPass = null;
    target.btnRefuse = null;
    target.rlCollectionBottomDialog = null;
    target.llCollectionBottomDialog = null;
    target.llAllElection = null;
    target.mTvCheck = null;
    target.rlHaveDate = null;
    target.rlNodate = null;
    target.imgNodate = null;
    target.tvNodate = null;
    target.smartRefreshLayout = null;
  }
}
