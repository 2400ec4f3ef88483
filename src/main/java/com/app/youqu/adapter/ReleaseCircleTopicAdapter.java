/*
 * Feeds a horizontal RecyclerView of hot-topic tags, each drawn as its title after a leading "#";
 * for example, the title "Travel" shows as "#Travel". Taps report the tag's position through
 * RecommendTopicAdapter.OnItemClickListener, so one listener type serves both topic lists. The
 * list given to the constructor is kept by reference.
 */
package com.app.youqu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.youqu.R;
import com.app.youqu.bean.HotTopicBean;

import java.util.List;

/**
 * 发布动态页的热门话题标签（横向列表），显示为 "#标题"。点击回调 RecommendTopicAdapter 的
 * OnItemClickListener。
 */
public class ReleaseCircleTopicAdapter extends RecyclerView.Adapter<ReleaseCircleTopicAdapter.ViewHolder> {
    private Context mContext;
    private List<HotTopicBean.ResultObjectBean> mList;
    private RecommendTopicAdapter.OnItemClickListener mListener;

    public ReleaseCircleTopicAdapter(Context context, List<HotTopicBean.ResultObjectBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_releasetopic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // String concatenation turns a null title into the text "#null".
        holder.tvTitle.setText("#" + mList.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on a tap until a listener is set; the field is read at the
                // moment of the tap.
                if (mListener != null) {
                    mListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(RecommendTopicAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
