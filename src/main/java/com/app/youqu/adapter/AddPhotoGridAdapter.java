/*
 * Backs a photo-picking grid with one cell per image path plus a trailing add cell, which is shown
 * only while the list holds fewer than maxSize paths. Image cells load through GlideEngine and
 * carry a remove button. That button deletes the path from the caller's own list object and
 * redraws the grid. When this empties the list, the listener set through refreshInterface gets
 * refresh(). setPicBg chooses which of two backgrounds the add cell uses.
 */
package com.app.youqu.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.youqu.R;
import com.app.youqu.utils.GlideEngine;

import java.util.List;

public class AddPhotoGridAdapter extends BaseAdapter {
    private static final String TAG = "AddPhotoGridAdapter";
    private Context mContext;

    private List<String> mList;
    private LayoutInflater inflater;
    private ClearDateListener mListener;
    private int maxSize;
    private int mPicBg;

    public AddPhotoGridAdapter(Context context, List<String> list, int maxSize) {
        this.mContext = context;
        this.mList = list;
        this.maxSize = maxSize;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The extra slot is the add cell. With maxSize 9, three paths give 4 cells. Nine paths
        // give 10, which exceeds 9, so the result is 9 cells and no add cell. A null list yields
        // just the add cell.
        int count = mList == null ? 1 : mList.size() + 1;
        if (count > maxSize){
            return mList.size();
        }else {
            return count;
        }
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
        // convertView is ignored, so every call builds a fresh cell and nothing from an earlier
        // position carries over.
        View view = inflater.inflate(R.layout.item_addphoto, parent, false);


        ImageView picIv = view.findViewById(R.id.pic_iv);
        ImageView removeIv = view.findViewById(R.id.iv_remove);
        // Any position past the end of the list, or any position of a null list, is the add cell.
        if (mList != null && position < mList.size()) {
            String imageUrl = mList.get(position);
            GlideEngine.getGlide(mContext).loadSquareImage(imageUrl, picIv, 10);
            removeIv.setVisibility(View.VISIBLE);

            removeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured when this cell was built; notifyDataSetChanged
                    // rebuilds every cell, so the remaining buttons are rebound to the shifted
                    // indices.
                    mList.remove(position);
                    notifyDataSetChanged();
                    Log.e(TAG, "onClick: " + mList.size());
                    // The listener is notified only when the last remaining path is removed.
                    if (mList.size() == 0) {
                        if (mListener != null) {
                            mListener.refresh();
                        }
                    }
                }
            });
        } else {
            // Any nonzero value set through setPicBg selects the alternate add background.
            if (mPicBg != 0) {
                picIv.setImageResource(R.mipmap.icon_bg_addpic2);
            } else {
                picIv.setImageResource(R.mipmap.icon_bg_addpic);
            }
            removeIv.setVisibility(View.GONE);
        }
        return view;
    }

    public void setPicBg(int picBg) {
        this.mPicBg = picBg;
    }

    public interface ClearDateListener {
        void refresh();
    }

    public void refreshInterface(ClearDateListener listener) {
        this.mListener = listener;
    }

}
