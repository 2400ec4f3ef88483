/*
 * Feeds a ListView of pending member applications, reusing each row through a ViewHolder kept in
 * the view's tag. A row's checkbox image reflects the bean's select flag, so selection is changed
 * by editing the beans from getMyList and then redrawing. Avatars load as circles through
 * GlideEngine, and a bundled default image is used when no portrait URL is given.
 */
package com.app.youqu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.youqu.R;
import com.app.youqu.bean.MemberCenterBean;
import com.app.youqu.utils.GlideEngine;

import java.util.List;

/**
 * 待通过的成员申请：每行显示选择状态（bean 的 select）、头像、昵称和申请时填的真实姓名。
 * 选择由 ToPassFragment 在行点击和全选时切换。
 */
public class ToPassListAdapter extends BaseAdapter {
    private Context mContext;
    private List<MemberCenterBean.ResultObjectBean.MemberListBean> mList;

    public ToPassListAdapter(Context context, List<MemberCenterBean.ResultObjectBean.MemberListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so they shift when applications are removed from the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a newly inflated row builds a holder; a recycled row brings its holder back through
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_topass, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MemberCenterBean.ResultObjectBean.MemberListBean bean = mList.get(position);
        // Both states are set on every bind because a recycled row may still show the checkbox
        // image of the row it came from.
        holder.imgSelect.setImageResource(bean.isSelect() ? R.mipmap.icon_checkbox_select : R.mipmap.icon_checkbox_unselect);
        // A null or empty portrait falls back to the default avatar.
        if (!TextUtils.isEmpty(bean.getPortrait())) {
            GlideEngine.getGlide(mContext).loadCircleImage(bean.getPortrait(), holder.imgAvatar, 7);
        } else {
            GlideEngine.getGlide(mContext).loadCircleImage(R.mipmap.icon_default_avatar, holder.imgAvatar, 7);
        }
        // Names are shown as given; a null value leaves the TextView empty.
        holder.tvName.setText(bean.getNickName());
        holder.tvRealName.setText(bean.getRealName());
        return convertView;
    }

    /**
     * Returns the adapter's own list object (the one passed in), so the caller's changes to it show
     * on the next redraw.
     */
    public List<MemberCenterBean.ResultObjectBean.MemberListBean> getMyList() {
        return mList;
    }

    static class ViewHolder {
        ImageView imgSelect;
        ImageView imgAvatar;
        TextView tvName;
        TextView tvRealName;

        ViewHolder(View view) {
            imgSelect = view.findViewById(R.id.img_select);
            imgAvatar = view.findViewById(R.id.img_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvRealName = view.findViewById(R.id.tv_realname);
        }
    }
}
