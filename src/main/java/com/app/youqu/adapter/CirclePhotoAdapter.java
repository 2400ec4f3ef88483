/*
 * Feeds a list of picture URLs to a grid, one item_circlephoto cell per URL. getView reuses a
 * recycled cell when it gets one, finds the image view and loads the URL at that position through
 * GlideEngine. getItem returns the URL string itself.
 */
package com.app.youqu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.youqu.R;
import com.app.youqu.utils.GlideEngine;

import java.util.List;

/**
 * 动态配图九宫格（CircleDetailsAdapter 每行的 grid_pic）。点击由表格的 OnItemClickListener 处理。
 */
public class CirclePhotoAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public CirclePhotoAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_circlephoto, parent, false);
        }
        // No holder is kept, so this lookup runs on every bind, whether the cell is recycled or
        // not.
        ImageView imgPic = convertView.findViewById(R.id.img_pic);
        GlideEngine.getGlide(mContext).loadSquareImage(mList.get(position), imgPic, 10);
        return convertView;
    }
}
