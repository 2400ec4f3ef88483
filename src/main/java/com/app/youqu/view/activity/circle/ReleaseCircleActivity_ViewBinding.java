/*
 * Binds the views of ReleaseCircleActivity's layout to its fields and clears them again. The
 * two-argument constructor looks up each view by id under a source view and casts it to the
 * field's type. The one-argument constructor uses the activity window's decor view as that source.
 * unbind() sets the same fields to null and may run only once, because a second call throws
 * IllegalStateException.
 */
package com.app.youqu.view.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;
import com.app.youqu.weight.XGridView;

public class ReleaseCircleActivity_ViewBinding implements Unbinder {
  private ReleaseCircleActivity target;

  @UiThread
  public ReleaseCircleActivity_ViewBinding(ReleaseCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseCircleActivity_ViewBinding(ReleaseCircleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view has another type, and its
    // message uses the quoted field name, so the layout must contain every id listed here.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'textEdit'", TextView.class);
    target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
    target.imgAddPic = Utils.findRequiredViewAsType(source, R.id.img_addPic, "field 'imgAddPic'", ImageView.class);
    target.gridAddphoto = Utils.findRequiredViewAsType(source, R.id.grid_addphoto, "field 'gridAddphoto'", XGridView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.cycvTopic = Utils.findRequiredViewAsType(source, R.id.cycv_topic, "field 'cycvTopic'", RecyclerView.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseCircleActivity target = this.target;
    // target doubles as the bound flag: it is non-null only between construction and the first
    // unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.textTitle = null;
    target.textEdit = null;
    target.rlTopic = null;
    target.imgAddPic = null;
    target.gridAddphoto = null;
    target.edtContent = null;
    target.cycvTopic = null;
    target.llAgreement = null;
  }
}
