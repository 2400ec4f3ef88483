/*
 * Binds the activity's annotated view fields to the views in its layout and clears them again. The
 * constructor looks up each view by id under the decor view or a given root and casts it to the
 * field's type. unbind sets the same fields to null and may run only once.
 */
package com.app.youqu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;

public class EditPersonInformationActivity_ViewBinding implements Unbinder {
  private EditPersonInformationActivity target;

  @UiThread
  public EditPersonInformationActivity_ViewBinding(EditPersonInformationActivity target) {
    // Searches under the window's decor view, so the content view must already be set when this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonInformationActivity_ViewBinding(EditPersonInformationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view is of
    // another type.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mRlIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_introduce, "field 'mRlIntroduce'", RelativeLayout.class);
    target.mEdtIntroduce = Utils.findRequiredViewAsType(source, R.id.edt_introduce, "field 'mEdtIntroduce'", EditText.class);
    target.llPost = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'llPost'", LinearLayout.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonInformationActivity target = this.target;
    // A second unbind is rejected, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as used. The fields are then set to null, so the
    // activity keeps no view references after unbinding.
    this.target = null;

    target.buttonBackward = null;
    target.textTitle = null;
    target.btnSubmit = null;
    target.mTvTitle = null;
    target.mEdtContent = null;
    target.mTvTips = null;
    target.mLlContent = null;
    target.mRlIntroduce = null;
    target.mEdtIntroduce = null;
    target.llPost = null;
    target.tvPost = null;
    target.llAddress = null;
    target.tvAddress = null;
  }
}
