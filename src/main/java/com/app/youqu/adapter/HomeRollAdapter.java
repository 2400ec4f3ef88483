/*
 * Turns banner beans into item_homeroll rows, each loading its picture through GlideEngine. The
 * mType field decides whether the name label is shown, and setType changes it and redraws. The
 * constructor does not set mType, so it starts at 0 and names stay hidden until setType(1) is
 * called. The list is fixed at construction.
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
import com.app.youqu.bean.HomePagesBannerBean;
import com.app.youqu.utils.GlideEngine;

import java.util.List;

/**
 * Banner pictures listed under a page's slider. With type 1 (course training) each picture
 * shows its name below it; otherwise the picture alone.
 */
public class HomeRollAdapter extends BaseAdapter {
    private Context mContext;
    private List<HomePagesBannerBean.ResultObjectBean.HomebannerListBean> mList;
    /**
     * Only 1 shows the name; any other value hides it.
     */
    private int mType;

    public HomeRollAdapter(Context context, List<HomePagesBannerBean.ResultObjectBean.HomebannerListBean> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_homeroll, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomePagesBannerBean.ResultObjectBean.HomebannerListBean bean = mList.get(position);
        GlideEngine.getGlide(mContext).loadSquareImage(bean.getAdvtPicUrl(), holder.imgBanner, 10);
        // Both branches set the visibility, so rows drawn before a setType call switch state on
        // the next redraw.
        if (mType == 1) {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(bean.getAdvtName());
        } else {
            // GONE lets the picture fill the row alone, without leaving room for the label.
            holder.tvName.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setType(int type) {
        mType = type;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        ImageView imgBanner;
        TextView tvName;

        ViewHolder(View view) {
            imgBanner = view.findViewById(R.id.img_banner);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
