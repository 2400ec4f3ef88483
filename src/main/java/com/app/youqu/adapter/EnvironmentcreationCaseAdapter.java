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
 * Grid of cases (picture and name) taken from one list of the bean: type 1 the classic cases
 * (jdal), type 2 the newest (zxal).
 */
public class EnvironmentcreationCaseAdapter extends BaseAdapter {
    private Context mContext;
    private EnvironmentcreationBean mBean;
    private int mType;

    public EnvironmentcreationCaseAdapter(Context context, EnvironmentcreationBean bean, int type) {
        mContext = context;
        mBean = bean;
        mType = type;
    }

    private List<EnvironmentcreationBean.ResultObjectBean.JdalBean> getList() {
        return mType == 1 ? mBean.getResultObject().getJdal() : mBean.getResultObject().getZxal();
    }

    @Override
    public int getCount() {
        return getList() != null ? getList().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getList().get(position);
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
        EnvironmentcreationBean.ResultObjectBean.JdalBean bean = getList().get(position);
        GlideEngine.getGlide(mContext).loadSquareImage(bean.getGoodsPicUrl(), holder.imgCase, 10);
        holder.tvName.setText(bean.getGoodsName());
        return convertView;
    }

    public void setData(EnvironmentcreationBean bean) {
        mBean = bean;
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
