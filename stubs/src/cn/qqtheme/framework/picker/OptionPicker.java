// Stand-in for AndroidPicker's OptionPicker (not served by any registry here): a dialog at the bottom
// of the screen with cancel and submit above a single-choice list of the options. The selected row
// is ticked and tinted with the shadow colour; submit reports its index and text, cancel, back or
// (if allowed) a touch outside report nothing. A list never wraps around, so setCycleDisable changes
// nothing.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class OptionPicker {

    public static abstract class OnOptionPickListener {
        public abstract void onOptionPicked(int index, String item);
    }

    private final Activity mActivity;
    private final List<String> mItems;
    private boolean mCanceledOnTouchOutside = true;
    private int mShadowColor = Color.TRANSPARENT;
    private int mSelectedIndex;
    private int mTextSize = 16;
    private int mTextColor = Color.BLACK;
    private int mDividerColor = Color.LTGRAY;
    private int mCancelTextColor = Color.BLACK;
    private int mSubmitTextColor = Color.BLACK;
    private OnOptionPickListener mListener;

    public OptionPicker(Activity activity, List<String> items) {
        mActivity = activity;
        mItems = items;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    /** @param alpha 0..255, applied to color */
    public void setShadowColor(int color, int alpha) {
        mShadowColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** An index outside the options keeps the first one selected. */
    public void setSelectedIndex(int index) {
        if (index >= 0 && index < mItems.size()) {
            mSelectedIndex = index;
        }
    }

    public void setCycleDisable(boolean cycleDisable) {
    }

    /** @param textSize in sp */
    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    public void setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        mCancelTextColor = cancelTextColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        mSubmitTextColor = submitTextColor;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        mListener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        int padding = (int) (12 * mActivity.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(mActivity);
        TextView cancel = new TextView(mActivity);
        cancel.setText("取消");
        cancel.setTextColor(mCancelTextColor);
        cancel.setPadding(padding, padding, padding, padding);
        TextView submit = new TextView(mActivity);
        submit.setText("确定");
        submit.setTextColor(mSubmitTextColor);
        submit.setPadding(padding, padding, padding, padding);
        bar.addView(cancel);
        bar.addView(new View(mActivity), new LinearLayout.LayoutParams(0, 0, 1));
        bar.addView(submit);
        root.addView(bar);

        // A plain single-choice ListView stands in for the library's scrolling wheel, so the
        // option reported is the list's checked row rather than the row centred on a wheel.
        final ListView list = new ListView(mActivity);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setDivider(new ColorDrawable(mDividerColor));
        list.setDividerHeight(1);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity,
                android.R.layout.simple_list_item_single_choice, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(mTextColor);
                view.setTextSize(mTextSize);
                view.setBackgroundColor(position == list.getCheckedItemPosition() ? mShadowColor : Color.TRANSPARENT);
                return view;
            }
        };
        list.setAdapter(adapter);
        list.setItemChecked(mSelectedIndex, true);
        list.setSelection(mSelectedIndex);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.notifyDataSetChanged();
            }
        });
        root.addView(list);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = list.getCheckedItemPosition();
                dialog.dismiss();
                mListener.onOptionPicked(index, mItems.get(index));
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
