package com.app.youqu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.youqu.R;

import java.util.ArrayList;

/**
 * Choices of one collection filter (category or status). One choice at a time is shown in the
 * main colour.
 */
public class CollectionScreenAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> mList;
    /**
     * Position of the chosen row, -1 while none is chosen.
     */
    private int mChosen = -1;

    public CollectionScreenAdapter(Context context, ArrayList<String> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collection_screen, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        tvName.setText(mList.get(position));
        tvName.setTextColor(mContext.getResources().getColor(position == mChosen ? R.color.mainColor : R.color.textColor));
        return convertView;
    }

    /**
     * Chooses the row at position (true), or unchooses it if it is the chosen one (false).
     */
    public void setClickAction(int position, boolean chosen) {
        if (chosen) {
            mChosen = position;
        } else if (mChosen == position) {
            mChosen = -1;
        }
        notifyDataSetChanged();
    }
}
