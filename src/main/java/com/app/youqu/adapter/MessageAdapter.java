/*
 * Draws message categories as item_message rows from MyMsgListBean entries. getView reuses rows
 * through a ViewHolder in the view's tag and sets the name, latest content and time from the bean.
 * It shows or hides the unread badge according to the count. The list is given once in the
 * constructor and there is no setter, so new counts need changes to that same list followed by
 * notifyDataSetChanged.
 */
package com.app.youqu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.youqu.R;
import com.app.youqu.bean.MyMsgListBean;

import java.util.List;

/**
 * 我的消息：每行一个消息分类（订单、系统、通知、客服），显示名称、未读数，以及最新一条的内容和
 * 时间。行点击由 MessageActivity 按分类 code 处理。
 */
public class MessageAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyMsgListBean.ResultListBean> mList;

    public MessageAdapter(Context context, List<MyMsgListBean.ResultListBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyMsgListBean.ResultListBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvContent.setText(bean.getContent());
        holder.tvTime.setText(bean.getCreateTime());
        // The count badge shows only while the category has unread messages.
        if (bean.getUnReadCount() > 0) {
            holder.tvUnread.setVisibility(View.VISIBLE);
            // Appending "" turns the int into text; passing the int alone would call the
            // setText(int) overload, which looks up a string resource instead.
            holder.tvUnread.setText(bean.getUnReadCount() + "");
        } else {
            // Hidden for zero and for any negative count alike.
            holder.tvUnread.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvUnread;
        TextView tvTime;
        TextView tvContent;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_name);
            tvUnread = view.findViewById(R.id.tv_unread);
            tvTime = view.findViewById(R.id.tv_time);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
