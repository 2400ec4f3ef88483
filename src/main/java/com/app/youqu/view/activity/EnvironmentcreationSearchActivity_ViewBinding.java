/*
 * Looks up seven views of the environment-creation search layout into fields of
 * EnvironmentcreationSearchActivity and sets them back to null on unbind. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one searches any
 * given root. The classisListView id is bound here as a plain GridView.
 */
package com.app.youqu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnvironmentcreationSearchActivity_ViewBinding implements Unbinder {
  private EnvironmentcreationSearchActivity target;

  @UiThread
  public EnvironmentcreationSearchActivity_ViewBinding(EnvironmentcreationSearchActivity target) {
    // Needs the content view to be set already, since the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvironmentcreationSearchActivity_ViewBinding(EnvironmentcreationSearchActivity target, View source) {
    this.target = target;

    // If an id is missing from source or its view is of another class, construction throws an
    // exception naming the quoted field.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.tv_youbao_search, "field 'mEdtSearch'", EditText.class);
    target.ivSearchingRemove = Utils.findRequiredViewAsType(source, R.id.iv_searching_remove, "field 'ivSearchingRemove'", ImageView.class);
    target.classisGridView = Utils.findRequiredViewAsType(source, R.id.classisListView, "field 'classisGridView'", GridView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.tvNodate = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'tvNodate'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvironmentcreationSearchActivity target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.mEdtSearch = null;
    target.ivSearchingRemove = null;
    target.classisGridView = null;
    target.rlNodate = null;
    target.tvNodate = null;
    target.smartRefreshLayout = null;
  }
}
