/*
 * Binds OrdinaryFragment's listMember field to the list_member view, failing if that view is
 * missing or not a ListView. unbind clears the field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.app.youqu.view.fragment.membercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;

public class OrdinaryFragment_ViewBinding implements Unbinder {
  private OrdinaryFragment target;

  @UiThread
  public OrdinaryFragment_ViewBinding(OrdinaryFragment target, View source) {
    this.target = target;

    target.listMember = Utils.findRequiredViewAsType(source, R.id.list_member, "field 'listMember'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdinaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listMember = null;
  }
}
