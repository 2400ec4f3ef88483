/*
 * Binds SearchTopicActivity's five view fields from its layout and clears them. Each id is looked
 * up under a root view, by default the window's decor view, and cast to the field's type; the
 * lookup fails with the field name when the id is missing or has another type. unbind() sets the
 * fields to null and clears target, so a second call throws IllegalStateException.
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

public class SearchTopicActivity_ViewBinding implements Unbinder {
  private SearchTopicActivity target;

  @UiThread
  public SearchTopicActivity_ViewBinding(SearchTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTopicActivity_ViewBinding(SearchTopicActivity target, View source) {
    this.target = target;

    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // list_topic must be a ListView, since the activity sets an ArrayAdapter and an item click
    // listener on it.
    target.listTopic = Utils.findRequiredViewAsType(source, R.id.list_topic, "field 'listTopic'", ListView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.tvNodate = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'tvNodate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.edtSearch = null;
    target.listTopic = null;
    target.rlNodate = null;
    target.tvNodate = null;
  }
}
