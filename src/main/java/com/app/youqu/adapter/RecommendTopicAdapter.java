/*
 * Feeds a horizontal RecyclerView of topic cards. Each card shows the topic's cover, loaded
 * through GlideEngine, and its title. A tap is reported to the listener set with
 * setOnItemClickListener as the card's adapter position. setData swaps the whole list and redraws
 * every card, and a null list shows no cards.
 */
package com.app.youqu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.youqu.R;
import com.app.youqu.bean.CircleTopicBean;
import com.app.youqu.utils.GlideEngine;

import java.util.List;

/**
 * 趣圈页顶部的推荐话题（横向列表）：封面和标题。点击一项回调 itemClick(position)。
 */
public class RecommendTopicAdapter extends RecyclerView.Adapter<RecommendTopicAdapter.ViewHolder> {
    private Context mContext;
    private List<CircleTopicBean.ResultObjectBean> mList;
    /**
     * Optional: taps are ignored while it is null. It is read when the tap happens, not when the
     * card is bound, so setting it after the cards are drawn still works.
     */
    private OnItemClickListener mListener;

    public RecommendTopicAdapter(Context context, List<CircleTopicBean.ResultObjectBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommendtopic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CircleTopicBean.ResultObjectBean bean = mList.get(position);
        GlideEngine.getGlide(mContext).loadSquareImage(bean.getCoverImg(), holder.imgCover, 10);
        holder.tvTitle.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Keeps the given list object itself, not a copy, and redraws every card. Passing null empties
     * the view because getItemCount then returns 0.
     */
    public void setData(List<CircleTopicBean.ResultObjectBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Also used by ReleaseCircleTopicAdapter.
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped item's index in the adapter's list; the caller looks the item up in
         * its own copy of that list.
         */
        void itemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCover;
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            imgCover = view.findViewById(R.id.img_cover);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
