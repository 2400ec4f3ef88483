/*
 * Builds item_collection rows for the collection and history lists from MyCollectionBean entries.
 * getView reads two pieces of adapter state: mEditMode for the check box and mType for the date
 * label. It also reads each bean's select flag. The type, edit-mode and data setters each change
 * one field and call notifyDataSetChanged, so the visible rows are rebound. getMyList returns the
 * very list the adapter draws from, which lets the screens reach and change the select flags.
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
import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.utils.GlideEngine;

import java.util.List;

/**
 * Rows of my collection (type 1), the kindergarten's collection (type 2) and the browse history
 * (type 3): picture, name, price and date. In edit mode (1) each row shows a check box that
 * follows the bean's select flag; the screens change the flags and redraw.
 */
public class CollectionAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyCollectionBean.ResultObjectBean> mList;
    /**
     * Affects only the date label: 3 gives the browse-time label, and any other value gives the
     * collection-time label.
     */
    private int mType;
    /**
     * Starts at 0, so rows have no check box until setEditMode(1) is called.
     */
    private int mEditMode = 0;

    public CollectionAdapter(Context context, List<MyCollectionBean.ResultObjectBean> list, int type) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collection, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyCollectionBean.ResultObjectBean bean = mList.get(position);
        // Any value other than 1 hides the check box, not only 0.
        if (mEditMode == 1) {
            holder.imgSelect.setVisibility(View.VISIBLE);
            holder.imgSelect.setImageResource(bean.isSelect() ? R.drawable.checkbox_select : R.drawable.checkbox_unselect);
        } else {
            // GONE rather than INVISIBLE, so the box takes no space in the row outside edit mode.
            holder.imgSelect.setVisibility(View.GONE);
        }
        GlideEngine.getGlide(mContext).loadSquareImage(bean.getGoodsPicUrl(), holder.imgGoods, 10);
        holder.tvName.setText(bean.getGoodsName());
        // Cases and courses may come without a price.
        if (TextUtils.isEmpty(bean.getGoodsPrice())) {
            holder.tvPrice.setVisibility(View.GONE);
        } else {
            // Visibility is set back explicitly because a recycled row may come from a bean whose
            // price was empty.
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setText("¥" + bean.getGoodsPrice());
        }
        // Type 3 prefixes 浏览时间：, and types 1 and 2 prefix 收藏时间：; the bean's createTime follows
        // unchanged.
        holder.tvTime.setText((mType == 3 ? "浏览时间：" : "收藏时间：") + bean.getCreateTime());
        return convertView;
    }

    public void setType(int type) {
        mType = type;
        notifyDataSetChanged();
    }

    /**
     * 1 shows the check boxes, 0 hides them.
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new list and redraws; getMyList returns this same list from then on.
     */
    public void setDate(List<MyCollectionBean.ResultObjectBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public List<MyCollectionBean.ResultObjectBean> getMyList() {
        return mList;
    }

    static class ViewHolder {
        ImageView imgSelect;
        ImageView imgGoods;
        TextView tvName;
        TextView tvPrice;
        TextView tvTime;

        ViewHolder(View view) {
            imgSelect = view.findViewById(R.id.img_select);
            imgGoods = view.findViewById(R.id.img_goods);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
