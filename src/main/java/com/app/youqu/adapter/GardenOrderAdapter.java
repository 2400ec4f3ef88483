/*
 * Renders order beans as item_gardenorder rows. The tab type in mType only picks the kind label
 * placed before the order number; everything else comes from the bean. getView reuses rows through
 * a ViewHolder tag and hides the price line when the bean has no price. setType lets one adapter
 * change the label for another tab and redraw. The list itself is fixed at construction.
 */
package com.app.youqu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.youqu.R;
import com.app.youqu.bean.OrdersListBean;
import com.app.youqu.utils.GlideEngine;

import java.util.List;

/**
 * Order rows of one tab: type 1 园采买 (ycm), 2 环境创设 (hjcs), 3 园服务 (yfw). Each row shows the
 * kind and order number, the status, picture, name, price and date.
 */
public class GardenOrderAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrdersListBean.ResultListBean> mList;
    /**
     * Any value other than 1 or 2 falls through to the 园服务 label.
     */
    private int mType;

    public GardenOrderAdapter(Context context, List<OrdersListBean.ResultListBean> list, int type) {
        mContext = context;
        mList = list;
        mType = type;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gardenorder, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrdersListBean.ResultListBean bean = mList.get(position);
        // For example, type 2 with order id "A1" gives "环境创设  订单号：A1", with two spaces before the
        // order number label.
        String kind = mType == 1 ? "园采买" : mType == 2 ? "环境创设" : "园服务";
        holder.tvOrdersId.setText(kind + "  订单号：" + bean.getOrdersId());
        holder.tvStatus.setText(bean.getOrdersStatusName());
        GlideEngine.getGlide(mContext).loadSquareImage(bean.getOrdersPicUrl(), holder.imgOrders, 10);
        holder.tvName.setText(bean.getOrdersName());
        // A service order may have no price yet.
        if (TextUtils.isEmpty(bean.getOrdersPrice())) {
            holder.tvPrice.setVisibility(View.GONE);
        } else {
            // VISIBLE is set again because a recycled row may have been hidden for an earlier
            // order that had no price.
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setText("¥" + bean.getOrdersPrice());
        }
        holder.tvTime.setText(bean.getCreateTime());
        return convertView;
    }

    /**
     * Changing the type only relabels the rows; the list stays the same, because there is no
     * setter for it.
     */
    public void setType(int type) {
        mType = type;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView tvOrdersId;
        TextView tvStatus;
        ImageView imgOrders;
        TextView tvName;
        TextView tvPrice;
        TextView tvTime;

        ViewHolder(View view) {
            tvOrdersId = view.findViewById(R.id.tv_orders_id);
            tvStatus = view.findViewById(R.id.tv_status);
            imgOrders = view.findViewById(R.id.img_orders);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
