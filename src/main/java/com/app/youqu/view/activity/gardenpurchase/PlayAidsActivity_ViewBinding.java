/*
 * Binds each of the activity's annotated view fields to the view with the matching id and releases
 * them again. The constructor looks up every id under the source view, checking the type where
 * needed. unbind nulls the same fields and can run only once per binding.
 */
package com.app.youqu.view.activity.gardenpurchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;
import com.app.youqu.weight.XListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity until unbind, which drops the reference.
 */
public class PlayAidsActivity_ViewBinding implements Unbinder {
  private PlayAidsActivity target;

  @UiThread
  public PlayAidsActivity_ViewBinding(PlayAidsActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayAidsActivity_ViewBinding(PlayAidsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has the wrong type; the field
    // description is used in the error message.
    target.mButtonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'mButtonBackward'", ImageView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mLlScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'mLlScreen'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mListScreen = Utils.findRequiredViewAsType(source, R.id.list_screen, "field 'mListScreen'", ListView.class);
    target.listToys = Utils.findRequiredViewAsType(source, R.id.list_toys, "field 'listToys'", XListView.class);
    target.rlNoDate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNoDate'", RelativeLayout.class);
    target.tvNodate = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'tvNodate'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", Button.class);
    target.rlCustomBooks = Utils.findRequiredViewAsType(source, R.id.rv_custombooks, "field 'rlCustomBooks'", RelativeLayout.class);
    // customBooksDivider is a plain View, so no type check is needed.
    target.customBooksDivider = Utils.findRequiredView(source, R.id.view1, "field 'customBooksDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayAidsActivity target = this.target;
    // A second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later call fails fast.
    this.target = null;

    // Clearing every bound field drops the activity's references to its views.
    target.mButtonBackward = null;
    target.mEdtSearch = null;
    target.mLlScreen = null;
    target.mTabLayout = null;
    target.mDrawerLayout = null;
    target.mListScreen = null;
    target.listToys = null;
    target.rlNoDate = null;
    target.tvNodate = null;
    target.smartRefreshLayout = null;
    target.btnConfirm = null;
    target.btnReset = null;
    target.rlCustomBooks = null;
    target.customBooksDivider = null;
  }
}
