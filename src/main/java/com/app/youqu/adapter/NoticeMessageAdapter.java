/*
 * Binds notice beans to item_msglist rows and reports row taps by position. getView fills the
 * title, time and content and shows the unread dot from the read flag. It also sets a click
 * listener on the row that calls the listener registered with setItemClickListener; without one,
 * taps do nothing. The list is typed with a wildcard so subclasses can pass lists of bean
 * subtypes, and setData swaps it and redraws.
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
import com.app.youqu.bean.NoticeMsgListBean;

import java.util.List;

/**
 * 通知消息：每行显示标题、时间、内容和未读圆点。点击一行回调 onItemClick(position)，
 * NoticeMessageActivity 据此把该条标为已读。订单消息和系统消息的行同形，它们的 adapter 继承此类。
 */
public class NoticeMessageAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Because of the wildcard, elements can be read as ResultListBean, but nothing can be added
     * through this reference.
     */
    private List<? extends NoticeMsgListBean.ResultListBean> mList;
    private OnItemClickListener mListener;

    public NoticeMessageAdapter(Context context, List<? extends NoticeMsgListBean.ResultListBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_msglist, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NoticeMsgListBean.ResultListBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(bean.getCreateTime());
        holder.tvContent.setText(bean.getContent());
        // isRead is "Y" or "N"; only "N" shows the unread dot.
        holder.imgUnread.setVisibility("N".equals(bean.getIsRead()) ? View.VISIBLE : View.GONE);

        // The listener is replaced on every bind and captures that bind's position, so a recycled
        // row reports the item it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position indexes mList, so a listener can fetch the bean with
                    // getItem(position).
                    mListener.onItemClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Replacing the list redraws the rows, which also rebinds the click listeners with the new
     * positions.
     */
    public void setData(List<? extends NoticeMsgListBean.ResultListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    static class ViewHolder {
        ImageView imgUnread;
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;

        ViewHolder(View view) {
            imgUnread = view.findViewById(R.id.img_unread);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
