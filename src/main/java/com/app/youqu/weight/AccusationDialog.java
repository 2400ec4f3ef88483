/*
 * Builds and shows a centred report dialog in which the user picks one reason from a tag flow and
 * submits it. builder() inflates the layout, wires the buttons and shows the dialog, and it must
 * run before setAccusationContent, which uses the tag flow view assigned there. The content field
 * is shared state: the select listener writes it and the submit handler reads it.
 * submitClickListener can be called before or after builder(), because the listener is read only
 * at click time.
 */
package com.app.youqu.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.youqu.R;
import com.app.youqu.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

/**
 * Function:举报内容弹框
 */

public class AccusationDialog {
    private Context mContext;
    private OnSubmitClickListener mListener;
    private Button dialogSubmit;
    private ImageView imgClose;
    /**
     * The reason text currently selected, or null when nothing is selected; submit refuses to
     * proceed while it is null or empty.
     */
    private String content;
    private TagFlowLayout tagFlowAccusation;
    private TagAdapter<String> accusationAdapter;
    private static final String TAG = "AccusationDialog";

    public AccusationDialog(Context mContext) {
        this.mContext = mContext;
    }

    public AccusationDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_accusation, null);
        dialogSubmit = view.findViewById(R.id.btn_confirm);
        imgClose = view.findViewById(R.id.img_close);
        tagFlowAccusation = view.findViewById(R.id.tagFlow_accusation);

        //定义Dialog
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(view);

        //提交
        dialogSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty treats null and "" alike, so submitting with no selection
                // keeps the dialog open and shows a toast instead.
                if (!TextUtils.isEmpty(content)) {
                    if (mListener != null) {
                        mListener.onSubmitClikcListener(content);
                    }
                    // The dialog is dismissed after a valid submit even when no listener is set.
                    dialog.dismiss();
                } else {
                    ToastUtil.showToast("请选择一项举报内容");
                }
            }
        });

        //关闭弹框
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        //dialog居中显示并设置背景
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(R.drawable.btn_shape);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // With CENTER gravity, zero x and y offsets keep the dialog exactly centred.
        layoutParams.x = 0;
        layoutParams.y = 0;
        dialogWindow.setAttributes(layoutParams);

        dialog.show();
        // Returns this so the call can be chained with submitClickListener and
        // setAccusationContent.
        return this;
    }

    //举报回调
    public AccusationDialog submitClickListener(OnSubmitClickListener mListener) {
        this.mListener = mListener;
        return this;
    }

    /**
     * A null list leaves the tag flow without an adapter; each tag shows the list entry at its
     * position.
     */
    public void setAccusationContent(final List<String> accusationList){
        if (accusationList != null){
            accusationAdapter = new TagAdapter<String>(accusationList) {
                @Override
                public View getView(FlowLayout parent, int position, String accusation) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_accusation_tagflow, tagFlowAccusation, false);
                    TextView tvAccusation = view.findViewById(R.id.tv_accusation);
                    tvAccusation.setText(accusation);
                    return view;
                }
            };
            tagFlowAccusation.setAdapter(accusationAdapter);
            tagFlowAccusation.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    return true;
                }
            });
            tagFlowAccusation.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // An empty selection clears content, so deselecting every tag makes submit
                    // refuse again.
                    if (selectPosSet.size() <= 0){
                        content = null;
                        Log.e(TAG, "onSelected: null" );
                    }else {
                        // When the set holds more than one position, content ends as whichever
                        // position the iteration reaches last.
                        for (int i : selectPosSet){
                            content = accusationList.get(i);
                            Log.e(TAG, "onSelected: " + content);
                        }
                    }

                }
            });

        }

    }

    /**
     * Receives the selected reason text when submit succeeds.
     */
    public interface OnSubmitClickListener {
        void onSubmitClikcListener(String content);
    }

}
