/*
 * Lists kindergarten search results as item_kindergarten rows, one name per bean. getView reuses a
 * recycled row when it gets one and finds its text view on each bind. setListData replaces the
 * results and redraws, so new results can take the place of old ones without a new adapter.
 */
package com.app.youqu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.youqu.R;
import com.app.youqu.bean.RegisterJoinGroupBean;

import java.util.List;

/**
 * 加入群组时的幼儿园搜索结果：每行一个幼儿园名称。行点击由 RegisterJoinGroupActivity 处理。
 */
public class KindergartenAdapter extends BaseAdapter {
    private Context mContext;
    private List<RegisterJoinGroupBean.ResultListBean> mList;

    public KindergartenAdapter(Context context, List<RegisterJoinGroupBean.ResultListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty result list rather than an error.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_kindergarten, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        // Only the name is shown; the rest of the bean can be reached through getItem.
        tvName.setText(mList.get(position).getName());
        return convertView;
    }

    public void setListData(List<RegisterJoinGroupBean.ResultListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }
}
