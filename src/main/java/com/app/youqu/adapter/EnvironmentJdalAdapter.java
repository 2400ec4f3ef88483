/*
 * Shows case beans as item_environment_case cells, each with a picture and a name. getView reuses
 * recycled cells through a ViewHolder kept in the view's tag and loads each picture through
 * GlideEngine. setDate replaces the list and redraws. EnvironmentcreationCaseAdapter extends this
 * class and picks which of the bean's lists to pass in, so this row drawing serves both grids.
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
import com.app.youqu.bean.EnvironmentcreationBean;
import com.app.youqu.utils.GlideEngine;

import java.util.List;

/**
 * Grid of found cases (picture and name) on the case search screen.
 */
public class EnvironmentJdalAdapter extends BaseAdapter {
    private Context mContext;
    private List<EnvironmentcreationBean.ResultObjectBean.JdalBean> mList;

    public EnvironmentJdalAdapter(Context context, List<EnvironmentcreationBean.ResultObjectBean.JdalBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_environment_case, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EnvironmentcreationBean.ResultObjectBean.JdalBean bean = mList.get(position);
        GlideEngine.getGlide(mContext).loadSquareImage(bean.getGoodsPicUrl(), holder.imgCase, 10);
        holder.tvName.setText(bean.getGoodsName());
        return convertView;
    }

    /**
     * EnvironmentcreationCaseAdapter.setData sends new data through this method, so the swap must
     * be followed by the redraw.
     */
    public void setDate(List<EnvironmentcreationBean.ResultObjectBean.JdalBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        ImageView imgCase;
        TextView tvName;

        ViewHolder(View view) {
            imgCase = view.findViewById(R.id.img_case);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
