/*
 * Connects a CircleDetailsAdapter.ViewHolder's fifteen view fields to the views with matching ids
 * in one inflated post row. These range from the avatar and text views to the image grid, the
 * unpublished panel and the edit button. Any missing view, or one of another type, throws an
 * exception naming the field. unbind clears the fields once; calling it a second time throws.
 */
package com.app.youqu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;
import com.app.youqu.weight.XGridView;

public class CircleDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircleDetailsAdapter.ViewHolder target;

  @UiThread
  public CircleDetailsAdapter$ViewHolder_ViewBinding(CircleDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup resolves one id inside source, the row view passed in, not the whole screen.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgKindergarten = Utils.findRequiredViewAsType(source, R.id.img_kindergarten, "field 'imgKindergarten'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_likeNum, "field 'tvLikeNum'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.imgShade = Utils.findRequiredViewAsType(source, R.id.img_shade, "field 'imgShade'", ImageView.class);
    target.imgHandler = Utils.findRequiredViewAsType(source, R.id.img_handler, "field 'imgHandler'", ImageView.class);
    // gridPic is looked up as XGridView, so the row layout must declare that class for this id; a
    // view of another type fails the lookup.
    target.gridPic = Utils.findRequiredViewAsType(source, R.id.grid_pic, "field 'gridPic'", XGridView.class);
    target.rlUnpublished = Utils.findRequiredViewAsType(source, R.id.rl_unpublished, "field 'rlUnpublished'", RelativeLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.rlLike = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    // tvEdit is bound even though the adapter hides or shows it depending on the post type, so the
    // row layout must always contain it.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailsAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields are nulled so the holder no longer points at the row's views.
    target.imgAvatar = null;
    target.tvName = null;
    target.imgKindergarten = null;
    target.tvTime = null;
    target.tvContent = null;
    target.imgLike = null;
    target.tvLikeNum = null;
    target.llLike = null;
    target.imgShade = null;
    target.imgHandler = null;
    target.gridPic = null;
    target.rlUnpublished = null;
    target.tvReason = null;
    target.rlLike = null;
    target.tvEdit = null;
  }
}
