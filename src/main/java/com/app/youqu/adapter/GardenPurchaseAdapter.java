/*
 * Binds purchase goods beans to item_gardenpurchase rows showing a picture, name and price.
 * getView inflates a row only when no recycled one is given and caches its three views in a
 * ViewHolder kept as the tag. It then fills them from the bean at that position. The list is set
 * once in the constructor, and the type argument is not stored, so every row is drawn the same
 * way.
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
import com.app.youqu.bean.PurchaseGoodsListBean;
import com.app.youqu.utils.GlideEngine;

import java.util.List;

/**
 * Goods rows of the purchase list: picture, name and price. Row clicks are handled by the screen
 * through the list.
 */
public class GardenPurchaseAdapter extends BaseAdapter {
    private Context mContext;
    private List<PurchaseGoodsListBean.ResultObjectBean> mList;

    /**
     * The only caller passes type 1 (the goods list); there is no other kind of row.
     */
    public GardenPurchaseAdapter(Context context, List<PurchaseGoodsListBean.ResultObjectBean> list, int type) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // Zero rows for a null list.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gardenpurchase, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getItem reads the same list, so a position reported by a row click maps to this bean.
        PurchaseGoodsListBean.ResultObjectBean bean = mList.get(position);
        GlideEngine.getGlide(mContext).loadSquareImage(bean.getGoodsPicUrl(), holder.imgGoods, 10);
        holder.tvName.setText(bean.getGoodsName());
        // The price string is prefixed with ¥ as is; for example, "9.9" shows "¥9.9".
        holder.tvPrice.setText("¥" + bean.getGoodsPrice());
        return convertView;
    }

    static class ViewHolder {
        ImageView imgGoods;
        TextView tvName;
        TextView tvPrice;

        ViewHolder(View view) {
            imgGoods = view.findViewById(R.id.img_goods);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
        }
    }
}
