/*
 * Lists circle members in rows recycled through ViewHolder, each showing an avatar, a nickname and
 * a role label taken from the member's userType. Divider visibility depends on whether the row is
 * first, middle or last. setDate swaps in a new list and redraws.
 */
package com.app.youqu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.youqu.R;
import com.app.youqu.bean.MemberCenterBean;
import com.app.youqu.utils.GlideEngine;

import java.util.List;

public class AdoptListAdapter extends BaseAdapter {
    private Context mContext;
    private List<MemberCenterBean.ResultObjectBean.MemberListBean> mList;

    public AdoptListAdapter(Context context, List<MemberCenterBean.ResultObjectBean.MemberListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound only when no recycled view is offered. Otherwise the
        // holder stored as the tag is reused, so every view below must be set again for each
        // position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_adpopt, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The first row shows divider2 instead of divider; later rows show divider.
        if (position == 0) {
            holder.divider2.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.divider2.setVisibility(View.GONE);
        }

        // This check comes after the first-row rule, so it wins and the last row hides both
        // dividers. In a one-row list, position 0 is also the last row, so that row shows neither.
        if (position == mList.size() - 1) {
            holder.divider.setVisibility(View.GONE);
            holder.divider2.setVisibility(View.GONE);
        }

        // A null or empty portrait falls back to the bundled default avatar.
        if (!TextUtils.isEmpty(mList.get(position).getPortrait())) {
            GlideEngine.getGlide(mContext).loadCircleImage(mList.get(position).getPortrait(), holder.imgAvatar,
                    7);
        } else {
            GlideEngine.getGlide(mContext).loadCircleImage(R.mipmap.icon_default_avatar, holder.imgAvatar, 7);
        }
        holder.tvName.setText(mList.get(position).getNickName());

        // userType "1" shows "member" in gray with no background, and "2" shows "vice
        // administrator" in textColor. "3" shows "administrator" in mainColor inside a framed
        // background. Any other value leaves the label as a recycled row last set it.
        switch (mList.get(position).getUserType()) {
            case "1":
                holder.tvGrade.setText("成员");
                holder.tvGrade.setBackgroundDrawable(null);
                holder.tvGrade.setTextColor(mContext.getResources().getColor(R.color.textGray));
                break;
            case "2":
                holder.tvGrade.setText("副管理员");
                holder.tvGrade.setTextColor(mContext.getResources().getColor(R.color.textColor));
                holder.tvGrade.setBackgroundDrawable(null);
                break;
            case "3":
                holder.tvGrade.setText("管理员");
                holder.tvGrade.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.text_frame_maincolor));
                holder.tvGrade.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                holder.tvGrade.setPadding(3, 2, 3, 3);
                break;
        }

        return convertView;
    }

    /**
     * Stores the given list reference itself, then redraws every row.
     */
    public void setDate(List<MemberCenterBean.ResultObjectBean.MemberListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields from the row, using the
     * binding class for this holder.
     */
    class ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.divider)
        RelativeLayout divider;
        @BindView(R.id.divider2)
        RelativeLayout divider2;
        @BindView(R.id.img_option)
        ImageView imgOption;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
