/*
 * Binds case beans to a RecyclerView, one item_classis_recy card per bean showing a picture and a
 * name. onCreateViewHolder inflates a card, and onBindViewHolder fills it and sets a click
 * listener. That listener forwards the card's current adapter position to the OnItemClickListener
 * registered through setOnItemClickListener. Taps made before a listener is registered are
 * ignored.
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
import com.app.youqu.bean.EnvironmentcreationBean;
import com.app.youqu.utils.GlideEngine;

import java.util.List;

/**
 * Horizontal list of classic cases (picture and name). A tap reports the position to the
 * listener.
 */
public class ClassisRecyAdapter extends RecyclerView.Adapter<ClassisRecyAdapter.ViewHolder> {
    private Context mContext;
    private List<EnvironmentcreationBean.ResultObjectBean.JdalBean> mList;
    private OnItemClickListener mListener;

    public ClassisRecyAdapter(Context context, List<EnvironmentcreationBean.ResultObjectBean.JdalBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_classis_recy, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        EnvironmentcreationBean.ResultObjectBean.JdalBean bean = mList.get(position);
        GlideEngine.getGlide(mContext).loadSquareImage(bean.getGoodsPicUrl(), holder.imgCase, 10);
        holder.tvName.setText(bean.getGoodsName());
        // A new listener is set on each bind, replacing the one left by the card's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read at click time instead of using the bound position, so
                    // it stays current if items moved after binding. It can be
                    // RecyclerView.NO_POSITION (-1) while the card is being removed.
                    mListener.itemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cards.
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Callback that receives the tapped card's index in mList.
     */
    public interface OnItemClickListener {
        void itemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCase;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            imgCase = view.findViewById(R.id.img_case);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
