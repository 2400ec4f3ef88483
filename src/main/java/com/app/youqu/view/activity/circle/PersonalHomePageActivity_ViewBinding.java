/*
 * Connects the personal home page activity to the views in its layout by filling its view fields,
 * then clears those fields again on request. Either constructor fills every field at creation. The
 * one-argument constructor searches the activity's whole window, and the two-argument one searches
 * a given root view. After that, unbind may run once; a second call throws.
 */
package com.app.youqu.view.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;
import com.app.youqu.weight.ObservableScrollView;
import com.app.youqu.weight.XListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalHomePageActivity_ViewBinding implements Unbinder {
  private PersonalHomePageActivity target;

  @UiThread
  public PersonalHomePageActivity_ViewBinding(PersonalHomePageActivity target) {
    // The decor view is the window's top-level view, so the lookups cover all window content; the
    // layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalHomePageActivity_ViewBinding(PersonalHomePageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not the given class; the
    // quoted text names the field in that error.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.listDynamic = Utils.findRequiredViewAsType(source, R.id.list_dynamic, "field 'listDynamic'", XListView.class);
    target.tvNodate = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'tvNodate'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.rlBiaoti = Utils.findRequiredViewAsType(source, R.id.biaoti, "field 'rlBiaoti'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomePageActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the fields are reset, so a repeated call hits the check
    // above.
    this.target = null;

    // Dropping these references lets the views be freed; the activity must not touch these fields
    // afterwards.
    target.buttonBackward = null;
    target.imgCover = null;
    target.textTitle = null;
    target.titleMore = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.listDynamic = null;
    target.tvNodate = null;
    target.smartRefreshLayout = null;
    target.scrollView = null;
    target.rlBiaoti = null;
  }
}
