/*
 * Fills MyBrowseActivity's bound view fields by looking up each id in a view tree and casting it
 * to the field's type, and sets them to null again on unbind. The one-argument constructor uses
 * the activity window's decor view as the tree; the two-argument one accepts any root. The
 * description string passed with each lookup names the field in the error raised when an id is
 * missing or has the wrong type.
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

public class MyBrowseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private MyBrowseActivity target;

  @UiThread
  public MyBrowseActivity_ViewBinding(MyBrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBrowseActivity_ViewBinding(MyBrowseActivity target, View source) {
    this.target = target;

    // Every id must resolve under source, or construction fails before the activity uses any of
    // these fields.
    target.mButtonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'mButtonBackward'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextEdit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'mTextEdit'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.rlBottomDialog = Utils.findRequiredViewAsType(source, R.id.rl_bottom_dialog, "field 'rlBottomDialog'", RelativeLayout.class);
    target.llBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_bottom_dialog, "field 'llBottomDialog'", LinearLayout.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.imgNodate = Utils.findRequiredViewAsType(source, R.id.img_nodate, "field 'imgNodate'", ImageView.class);
    target.tvNodate = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'tvNodate'", TextView.class);
    target.llHavedate = Utils.findRequiredViewAsType(source, R.id.ll_havedate, "field 'llHavedate'", RelativeLayout.class);
    target.listBrowse = Utils.findRequiredViewAsType(source, R.id.list_browse, "field 'listBrowse'", ListView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBrowseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once it is unbound.
    target.mButtonBackward = null;
    target.mTextTitle = null;
    target.mTextEdit = null;
    target.btnDelete = null;
    target.rlBottomDialog = null;
    target.llBottomDialog = null;
    target.rlNodate = null;
    target.imgNodate = null;
    target.tvNodate = null;
    target.llHavedate = null;
    target.listBrowse = null;
    target.llSelect = null;
    target.imgSelect = null;
    target.tvSelect = null;
    target.smartRefreshLayout = null;
  }
}
