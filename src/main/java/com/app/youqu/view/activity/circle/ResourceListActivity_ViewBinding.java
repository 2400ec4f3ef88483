/*
 * Connects ResourceListActivity's @BindView fields to the views in its layout and releases them.
 * The two-argument constructor finds each view by id under a given root and casts it to the
 * field's type. The one-argument form uses the activity window's decor view as root, so the
 * content view must already be set. unbind() sets every bound field to null and throws
 * IllegalStateException if called a second time.
 */
package com.app.youqu.view.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResourceListActivity_ViewBinding implements Unbinder {
  private ResourceListActivity target;

  @UiThread
  public ResourceListActivity_ViewBinding(ResourceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceListActivity_ViewBinding(ResourceListActivity target, View source) {
    this.target = target;

    target.listResource = Utils.findRequiredViewAsType(source, R.id.list_resource, "field 'listResource'", ListView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    // The smartRefresh id must resolve to a SmartRefreshLayout, or the lookup fails naming field
    // 'smartRefreshLayout'.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.tvNodate = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'tvNodate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listResource = null;
    target.buttonBackward = null;
    target.mEdtSearch = null;
    target.smartRefreshLayout = null;
    target.rlNodate = null;
    target.tvNodate = null;
  }
}
