/*
 * Feeds a ListView of plain text rows, one string per row, reusing a row view whenever the list
 * hands one back. The word list is held by reference, so changes made to that list show up on the
 * next redraw.
 */
package com.app.youqu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.youqu.R;

import java.util.List;

/**
 * Associated words under the search box, one per row.
 */
public class SearchTextAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public SearchTextAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null word list shows no rows.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_text, parent, false);
        }
        // Without a holder, the TextView is looked up again on every bind.
        TextView tvWord = convertView.findViewById(R.id.tv_word);
        tvWord.setText(mList.get(position));
        return convertView;
    }
}
