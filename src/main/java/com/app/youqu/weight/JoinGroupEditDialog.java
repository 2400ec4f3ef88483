/*
 * Shows a centered dialog with three text fields and a submit button, and passes the trimmed
 * values to a listener. builder() inflates the layout, wires the button, styles the window and
 * shows the dialog at once, then returns this so submitClickListener can be chained after it. The
 * listener is read only when the button is clicked, so setting it after builder() still takes
 * effect.
 */
package com.app.youqu.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.youqu.R;
import com.app.youqu.utils.ToastUtil;

public class JoinGroupEditDialog {

    private Context context;
    private EditText dialogCardId;
    private EditText dialogCode;
    private EditText dialogName;
    private Button dialogSubmit;
    private TextView dialogTitle;
    private OnSubmitClickListener mListener;

    public JoinGroupEditDialog(Context context) {
        this.context = context;
    }

    public JoinGroupEditDialog builder() {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_joingroupdit, null);
        // 获取自定义Dialog布局中的控件
        dialogCardId =  layout.findViewById(R.id.dialog_cardId);
        dialogName = layout.findViewById(R.id.dialog_name);
        dialogCode =layout.findViewById(R.id.dialog_code);
        dialogSubmit = layout.findViewById(R.id.dialog_sub);
        // 定义自定义的Dialog
        final Dialog dialog = new Dialog(context);
        // 设置Dialog的布局View
        dialog.setContentView(layout);
        dialogSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing: there is no empty check, no toast,
                // and the dialog stays open.
                if (mListener != null) {
                    String  code=dialogCode.getText().toString().trim();
                    String  name = dialogName.getText().toString().trim();
                    String  cardId = dialogCardId.getText().toString().trim();
                    // All three values are trimmed first, so a field holding only spaces counts as
                    // empty; for example, code "  " shows the toast and leaves the dialog open.
                    if (TextUtils.isEmpty(code) || TextUtils.isEmpty(name) || TextUtils.isEmpty(cardId)){
                        ToastUtil.showToast("所填三项不能有一项为空");
                    }else {
                        // The listener gets the values in the order code, name, cardId, and the
                        // dialog closes only after the listener returns.
                        mListener.onSubmitClikcListener(code, name, cardId);
                        dialog.dismiss();
                    }
                }
            }
        });

        // 获取Dialog的window窗口
        Window window = dialog.getWindow();
        // 设置window窗口排列
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.btn_shape);
        // 设置window窗口的属性
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Zero offsets keep the window exactly where the centre gravity places it.
        layoutParams.x = 0;// x小于0左移，大于0右移
        layoutParams.y = 0;// y小于0上移，大于0下移
        window.setAttributes(layoutParams);//设置生效
        dialog.show();
        return this;
    }

    public JoinGroupEditDialog submitClickListener(OnSubmitClickListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnSubmitClickListener {
        void onSubmitClikcListener(String code,String name,String cardId);
    }
}
