/*
 * Draws cart lines from ShopCarListBean entries in item_gardenlist rows. Each row shows a check
 * box image chosen from the bean's select flag, the picture through GlideEngine, and the name,
 * price and count. The adapter keeps no selection state of its own and only reflects the flags.
 * getMyList returns the same list, so a screen can flip a flag and then call notifyDataSetChanged
 * to redraw. setDate replaces the list and redraws.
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
import com.app.youqu.bean.ShopCarListBean;
import com.app.youqu.utils.GlideEngine;

import java.util.List;

/**
 * Goods lines of the garden list (cart): check box following the bean's select flag, picture,
 * name, price and count. The screen toggles the flags on row clicks and redraws.
 */
public class GardenListAdapter extends BaseAdapter {
    private Context mContext;
    private List<ShopCarListBean.ResultListBean> mList;

    public GardenListAdapter(Context context, List<ShopCarListBean.ResultListBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gardenlist, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopCarListBean.ResultListBean bean = mList.get(position);
        // Set on every bind, because otherwise a recycled row would keep the check state of the
        // previous bean.
        holder.imgSelect.setImageResource(bean.isSelect() ? R.drawable.checkbox_select : R.drawable.checkbox_unselect);
        GlideEngine.getGlide(mContext).loadSquareImage(bean.getGoodsPicUrl(), holder.imgGoods, 10);
        holder.tvName.setText(bean.getGoodsName());
        // The price string is shown as given, with a ¥ prefix; for example, "12.5" becomes
        // "¥12.5".
        holder.tvPrice.setText("¥" + bean.getGoodsPrice());
        // For example, a count of 3 is shown as "x3".
        holder.tvCount.setText("x" + bean.getGoodsCount());
        return convertView;
    }

    public void setDate(List<ShopCarListBean.ResultListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public List<ShopCarListBean.ResultListBean> getMyList() {
        return mList;
    }

    static class ViewHolder {
        ImageView imgSelect;
        ImageView imgGoods;
        TextView tvName;
        TextView tvPrice;
        TextView tvCount;

        ViewHolder(View view) {
            imgSelect = view.findViewById(R.id.img_select);
            imgGoods = view.findViewById(R.id.img_goods);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvCount = view.findViewById(R.id.tv_count);
        }
    }
}
