/*
 * Connects AdoptFragment to its inflated layout. The constructor looks up the list and refresh
 * views by id and stores them in the fragment's fields, failing if a view is missing or of the
 * wrong type. unbind nulls those fields and drops the target, so a second call throws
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdoptFragment_ViewBinding implements Unbinder {
  private AdoptFragment target;

  @UiThread
  public AdoptFragment_ViewBinding(AdoptFragment target, View source) {
    this.target = target;

    target.mListMember = Utils.findRequiredViewAsType(source, R.id.list_member, "field 'mListMember'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdoptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListMember = null;
    target.smartRefreshLayout = null;
  }
}
