/*
 * Finds the profile screen's views by id, stores them in the activity's fields, and sets every
 * field back to null in unbind.
 */
package com.app.youqu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;
import com.app.youqu.weight.TaskDetailsItem;

public class PersonInformationActivity_ViewBinding implements Unbinder {
  private PersonInformationActivity target;

  @UiThread
  public PersonInformationActivity_ViewBinding(PersonInformationActivity target) {
    // The decor view is the search root, so all ids are looked up across the activity's full
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInformationActivity_ViewBinding(PersonInformationActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, naming the field in
    // the message.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'textEdit'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.itemPost = Utils.findRequiredViewAsType(source, R.id.item_post, "field 'itemPost'", TaskDetailsItem.class);
    target.itemSex = Utils.findRequiredViewAsType(source, R.id.item_sex, "field 'itemSex'", TaskDetailsItem.class);
    target.itemEmail = Utils.findRequiredViewAsType(source, R.id.item_email, "field 'itemEmail'", TaskDetailsItem.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TaskDetailsItem.class);
    target.itemIntroduce = Utils.findRequiredViewAsType(source, R.id.item_introduce, "field 'itemIntroduce'", TaskDetailsItem.class);
    target.itemKindergartenName = Utils.findRequiredViewAsType(source, R.id.item_kindergartenName, "field 'itemKindergartenName'", TaskDetailsItem.class);
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    // The view with id hw_introduce is stored in the field tvIntroduce; the id and field names
    // differ.
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.hw_introduce, "field 'tvIntroduce'", TextView.class);
    target.rlIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_introduce, "field 'rlIntroduce'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInformationActivity target = this.target;
    // Unbinding twice throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so a later access to any of
    // these fields gets null.
    target.buttonBackward = null;
    target.textTitle = null;
    target.textEdit = null;
    target.imgAvatar = null;
    target.itemPost = null;
    target.itemSex = null;
    target.itemEmail = null;
    target.itemAddress = null;
    target.itemIntroduce = null;
    target.itemKindergartenName = null;
    target.rlAvatar = null;
    target.tvIntroduce = null;
    target.rlIntroduce = null;
  }
}
