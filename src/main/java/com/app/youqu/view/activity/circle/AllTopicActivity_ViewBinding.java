/*
 * Binds the six views of the all-topics screen, namely back button, title, refresh layout, topic
 * list, empty-state container and empty-state text, to AllTopicActivity's fields by id from a
 * source view, and nulls them all on unbind. The one-argument constructor looks them up in the
 * activity's decor view. A view that is missing or of the wrong type makes the lookup fail, with
 * the field name quoted in the message.
 */
package com.app.youqu.view.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllTopicActivity_ViewBinding implements Unbinder {
  private AllTopicActivity target;

  @UiThread
  public AllTopicActivity_ViewBinding(AllTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllTopicActivity_ViewBinding(AllTopicActivity target, View source) {
    this.target = target;

    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listTopic = Utils.findRequiredViewAsType(source, R.id.list_topic, "field 'listTopic'", ListView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.tvNodate = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'tvNodate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTopicActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call and that null is
    // caught here on the second.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.textTitle = null;
    target.smartRefreshLayout = null;
    target.listTopic = null;
    target.rlNodate = null;
    target.tvNodate = null;
  }
}
