/*
 * Assigns ResourceLibraryFragment's one list field from its layout by id, failing with the field
 * name if the view is missing or of another type; unbind clears the field and the target, and
 * throws if called twice.
 */
package com.app.youqu.view.fragment.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;

public class ResourceLibraryFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null after unbind, which is how a repeated unbind is detected.
   */
  private ResourceLibraryFragment target;

  @UiThread
  public ResourceLibraryFragment_ViewBinding(ResourceLibraryFragment target, View source) {
    this.target = target;

    target.listResource = Utils.findRequiredViewAsType(source, R.id.list_resource, "field 'listResource'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceLibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listResource = null;
  }
}
