/*
 * Maps banner beans to item_appbannerpic rows, each holding a picture and a name. getView inflates
 * a row only when no recycled view is given and keeps the row's views in a ViewHolder stored as
 * its tag. It then loads the picture URL through GlideEngine and sets the name. The list is fixed
 * at construction and there is no setter for it.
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
import com.app.youqu.bean.AppBannerPicBean;
import com.app.youqu.utils.GlideEngine;

import java.util.List;

/**
 * Banner rows (picture and name) of the purchase hub and the resource library. Row clicks are
 * handled by the screens through the ListView.
 */
public class AppBannerPicAdapter extends BaseAdapter {
    private Context mContext;
    private List<AppBannerPicBean.ResultListBean> mList;

    public AppBannerPicAdapter(Context context, List<AppBannerPicBean.ResultListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // With a null list the view shows nothing instead of failing.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_appbannerpic, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A row inflated by this adapter always carries the ViewHolder set at inflation, so
            // the cast holds for recycled rows.
            holder = (ViewHolder) convertView.getTag();
        }
        AppBannerPicBean.ResultListBean bean = mList.get(position);
        GlideEngine.getGlide(mContext).loadSquareImage(bean.getAdvtPicUrl(), holder.imgBanner, 10);
        holder.tvName.setText(bean.getAdvtName());
        return convertView;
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
