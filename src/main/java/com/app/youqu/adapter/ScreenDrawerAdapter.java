/*
 * Drives a filter drawer. The outer list has one row per dictionary group, holding the group's
 * name and an XGridView of its options. A tap on an option toggles that option's code in the
 * public map under the group's dataKey, then redraws only that grid. The grid's OptionAdapter
 * reads map to decide each option's checked state and color. Because both levels read the same
 * map, clearing it and calling notifyDataSetChanged on this adapter rebuilds every grid with
 * nothing checked.
 */
package com.app.youqu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.app.youqu.R;
import com.app.youqu.bean.GoodsDictionaryListBean;
import com.app.youqu.weight.XGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Filter drawer: one row per dictionary group, its options in a grid. Tapping an option adds its
 * code to, or takes it out of, map under the group's dataKey; the screens send each key with its
 * codes joined by commas, and clear map to reset.
 */
public class ScreenDrawerAdapter extends BaseAdapter {
    private Context mContext;
    private List<GoodsDictionaryListBean.ResultObjectBean> mList;
    /**
     * Filter key (a group's dataKey) to the chosen codes of that group. A group with nothing
     * chosen has no key.
     */
    public Map<String, ArrayList> map = new HashMap<>();

    public ScreenDrawerAdapter(Context context, List<GoodsDictionaryListBean.ResultObjectBean> list) {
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
        // No holder is used: views are looked up and a new OptionAdapter is built on every bind,
        // so a grid's selection lives only in map.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_screen_drawer, parent, false);
        }
        final GoodsDictionaryListBean.ResultObjectBean group = mList.get(position);
        TextView tvGroup = convertView.findViewById(R.id.tv_group);
        XGridView gridOption = convertView.findViewById(R.id.grid_option);
        tvGroup.setText(group.getDataName());
        // Declared final so the click listener below can redraw this grid after a toggle.
        final OptionAdapter optionAdapter = new OptionAdapter(group);
        gridOption.setAdapter(optionAdapter);
        gridOption.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position here indexes the group's option list and shadows the outer
                // row position.
                String code = group.getDataList().get(position).getDataCode();
                ArrayList<String> codes = map.get(group.getDataKey());
                if (codes == null) {
                    codes = new ArrayList<>();
                    map.put(group.getDataKey(), codes);
                }
                // remove returns true when the code was present, so a chosen code is dropped and
                // an unchosen one is added. For example, with codes [a], tapping a gives [] and
                // tapping b gives [a, b].
                if (!codes.remove(code)) {
                    codes.add(code);
                }
                // Without this removal, the key would stay with an empty list after its last
                // option is untapped.
                if (codes.isEmpty()) {
                    map.remove(group.getDataKey());
                }
                // Only this group's grid is redrawn; the other groups' selections stay as they
                // were.
                optionAdapter.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * The options of one group; an option is checked while its code is in map.
     */
    private class OptionAdapter extends BaseAdapter {
        private GoodsDictionaryListBean.ResultObjectBean mGroup;

        OptionAdapter(GoodsDictionaryListBean.ResultObjectBean group) {
            mGroup = group;
        }

        @Override
        public int getCount() {
            // A group with a null option list shows an empty grid.
            return mGroup.getDataList() != null ? mGroup.getDataList().size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mGroup.getDataList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_screen_option, parent, false);
            }
            GoodsDictionaryListBean.ResultObjectBean.DataListBean option = mGroup.getDataList().get(position);
            // The option layout's root view must be a CheckedTextView, or this cast throws.
            CheckedTextView tvOption = (CheckedTextView) convertView;
            tvOption.setText(option.getDataName());
            // Looked up on every bind, so the checked state follows map, including after map is
            // cleared.
            ArrayList codes = map.get(mGroup.getDataKey());
            boolean chosen = codes != null && codes.contains(option.getDataCode());
            tvOption.setChecked(chosen);
            // Checked options use mainColor text and the others use textColor, so the color
            // changes together with the check mark.
            tvOption.setTextColor(mContext.getResources().getColor(chosen ? R.color.mainColor : R.color.textColor));
            return convertView;
        }
    }
}
