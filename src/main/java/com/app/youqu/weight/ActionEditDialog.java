/*
 * Builds and shows a centred dialog with a title, a text field and a submit button. On submit, the
 * trimmed text goes to the listener, and the dialog closes only if that text is non-empty.
 * builder() must be called before the setters, because they write to views it assigns. Every
 * setter returns this for chaining, and null or empty arguments leave the layout's own text in
 * place.
 */
package com.app.youqu.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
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

/**
 * Function:自定义操作弹框
 */

public class ActionEditDialog {
    private Context context;
    private OnSubmitClickListener mListener;
    private Button dialogSubmit;
    private TextView dialogTitle;
    private EditText dialogHint;

    public ActionEditDialog(Context context) {
        this.context = context;
    }

    public ActionEditDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_actionedit, null);
        dialogTitle = view.findViewById(R.id.dialog_title);//标题
        dialogHint = view.findViewById(R.id.dialog_hint);//输入框
        dialogSubmit = view.findViewById(R.id.dialog_sub);//提交按钮

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(view);

        dialogSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing: no toast, no dismiss.
                if (mListener != null){
                    // Trimming makes whitespace-only input count as empty, e.g. "  ab " becomes
                    // "ab" and "   " triggers the toast.
                    String content = dialogHint.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)){
                        mListener.onSubmitClikcListener(content);
                        dialog.dismiss();
                    }else {
                        ToastUtil.showToast("输入不能为空");
                    }

                }
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.btn_shape);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);

        dialog.show();
        return this;
    }

    public ActionEditDialog setTitle(String title){
        if (!TextUtils.isEmpty(title)){
            dialogTitle.setText(title);
        }
        return this;
    }

    /**
     * Prefills the editable field; the user can change it before submitting.
     */
    public ActionEditDialog setContent(String content){
        if (!TextUtils.isEmpty(content)){
            dialogHint.setText(content);
        }
        return this;
    }

    public ActionEditDialog setSubmitText(String text){
        if (!TextUtils.isEmpty(text)){
            dialogSubmit.setText(text);
        }
        return this;
    }

    public ActionEditDialog setHint(String hint){
        if (!TextUtils.isEmpty(hint)){
            dialogHint.setHint(hint);
        }
        return this;
    }

    /**
     * Passing false leaves the current input type as is rather than resetting it to text.
     */
    public ActionEditDialog setPhoneNum(boolean isPhone){
        if (isPhone){
            dialogHint.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        return this;
    }

    /**
     * Read only when submit is clicked, so it may be set before or after builder().
     */
    public ActionEditDialog submitClickListener(OnSubmitClickListener mListener) {
        this.mListener = mListener;
        return this;
    }

    public interface OnSubmitClickListener {
        void onSubmitClikcListener(String content);
    }

}
