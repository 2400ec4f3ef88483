/*
 * Feeds a ListView of news items, reusing each row view with a ViewHolder kept in its tag, so view
 * lookups happen once per inflated row. Each row shows the title and creation time as given. The
 * picture is shown and loaded only when its URL is non-empty. setData swaps the whole list and
 * redraws, while setType only stores the category code.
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
import com.app.youqu.bean.NewsListBean;
import com.app.youqu.utils.GlideEngine;

import java.util.List;

/**
 * 资源库资讯列表：每行显示标题、日期和配图（没有配图的行不留图片位置）。行点击由
 * ResourceListActivity 处理。
 */
public class ResourceListAdapter extends BaseAdapter {
    private Context mContext;
    private List<NewsListBean.ResultObjectBean> mList;
    /**
     * The list's category code (the "type" extra, a resource-library entry's advtCode). Rows look
     * the same for every category, so it is only kept.
     */
    private String mType;

    public ResourceListAdapter(Context context, List<NewsListBean.ResultObjectBean> list) {
        this.mContext = context;
        this.mList = list;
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
        // Row ids are simply positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a newly inflated row builds a holder; a recycled row brings its holder back through
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_resourcelist, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NewsListBean.ResultObjectBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(bean.getCreateTime());
        // Visibility is set in both branches because a recycled row may come from a row in the
        // other state. With an empty or null URL the image is GONE, so it takes no space in the
        // row.
        if (!TextUtils.isEmpty(bean.getPicUrl())) {
            holder.imgPic.setVisibility(View.VISIBLE);
            GlideEngine.getGlide(mContext).loadSquareImage(bean.getPicUrl(), holder.imgPic, 10);
        } else {
            holder.imgPic.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public void setData(List<NewsListBean.ResultObjectBean> list) {
        // Keeps the given list object, not a copy; a null list gives zero rows.
        mList = list;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        ImageView imgPic;

        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            imgPic = view.findViewById(R.id.img_pic);
        }
    }
}
