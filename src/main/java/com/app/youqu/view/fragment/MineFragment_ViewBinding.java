/*
 * Binds MineFragment's header, message icon and its seven profile rows to their views in the
 * layout, and clears them on unbind. Each field is filled from the source view by id and type.
 * Unbind then nulls all of them along with the held target.
 */
package com.app.youqu.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;
import com.app.youqu.weight.ProfileHeader;
import com.app.youqu.weight.ProfileItem;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // These fields must be set before MineFragment's initView attaches listeners to them. A
    // missing or mistyped view throws here with the field's name, instead of failing later as a
    // null dereference.
    target.imgNews = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'imgNews'", ImageView.class);
    target.profileHeader = Utils.findRequiredViewAsType(source, R.id.profile_header, "field 'profileHeader'", ProfileHeader.class);
    target.itemInformation = Utils.findRequiredViewAsType(source, R.id.item_information, "field 'itemInformation'", ProfileItem.class);
    target.itemMember = Utils.findRequiredViewAsType(source, R.id.item_member, "field 'itemMember'", ProfileItem.class);
    target.itemCollection = Utils.findRequiredViewAsType(source, R.id.item_collection, "field 'itemCollection'", ProfileItem.class);
    target.itemGartenCollection = Utils.findRequiredViewAsType(source, R.id.item_garten_collection, "field 'itemGartenCollection'", ProfileItem.class);
    target.itemBrowse = Utils.findRequiredViewAsType(source, R.id.item_browse, "field 'itemBrowse'", ProfileItem.class);
    target.itemGardenList = Utils.findRequiredViewAsType(source, R.id.item_garden_list, "field 'itemGardenList'", ProfileItem.class);
    target.itemGardenOrder = Utils.findRequiredViewAsType(source, R.id.item_garden_order, "field 'itemGardenOrder'", ProfileItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding is released only
    // once. After that, MineFragment's view fields stay null until they are bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNews = null;
    target.profileHeader = null;
    target.itemInformation = null;
    target.itemMember = null;
    target.itemCollection = null;
    target.itemGartenCollection = null;
    target.itemBrowse = null;
    target.itemGardenList = null;
    target.itemGardenOrder = null;
  }
}
