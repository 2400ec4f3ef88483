/*
 * Adapts a list of topic beans to ListView rows, one inflated item_alltopic row per bean. getView
 * reuses recycled rows by keeping a ViewHolder in each row's tag, so the child views are looked up
 * only once per inflated row. It then loads the cover through GlideEngine and fills the three text
 * fields from the bean at that position. setData swaps the whole list and asks the list view to
 * redraw.
 */
package com.app.youqu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.youqu.R;
import com.app.youqu.bean.CircleTopicBean;
import com.app.youqu.utils.GlideEngine;

import java.util.List;

/**
 * 全部话题：每行显示话题的封面、标题、简介和动态条数。行点击由 AllTopicActivity 处理。
 */
public class AllTopicAdapter extends BaseAdapter {
    private Context mContext;
    private List<CircleTopicBean.ResultObjectBean> mList;

    public AllTopicAdapter(Context context, List<CircleTopicBean.ResultObjectBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_alltopic, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CircleTopicBean.ResultObjectBean bean = mList.get(position);
        GlideEngine.getGlide(mContext).loadSquareImage(bean.getCoverImg(), holder.imgCover, 10);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getContent());
        // The hot count is joined with the suffix; for example, a count of 12 shows "12条动态".
        holder.tvNum.setText(bean.getHotCount() + "条动态");
        return convertView;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up on the next
     * redraw.
     */
    public void setData(List<CircleTopicBean.ResultObjectBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        ImageView imgCover;
        TextView tvTitle;
        TextView tvContent;
        TextView tvNum;

        ViewHolder(View view) {
            imgCover = view.findViewById(R.id.img_cover);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            tvNum = view.findViewById(R.id.tv_num);
        }
    }
}
