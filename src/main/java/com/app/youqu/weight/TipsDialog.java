/*
 * Shows a centered tips dialog that cannot be cancelled, with message text, an action button and a
 * close icon. Builder must run first: it creates the views and shows the dialog, and the chained
 * setters that touch views (IsForceUpData, setContent, setBtnContent) depend on them. Listeners
 * are read when a click happens, so they can be set before or after Builder. The action button
 * only calls its listener; the dialog closes through the close icon or dismiss().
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
import android.widget.ImageView;
import android.widget.TextView;

import com.app.youqu.R;

/**
 * 提示框
 */

public class TipsDialog {

    private Context context ;
    private Dialog dialog;
    private ImageView imgFinish ;
    private Button btnUpgrade ;
    private TextView tvContent ;
    private OnUpgradeClickListener listener ;
    private OnFinishClickListener finishClickListener ;
    public TipsDialog(Context context){
     this.context = context ;
    }

    public TipsDialog Builder(){
       View view  = LayoutInflater.from(context).inflate(R.layout.dialog_tips,null);
       btnUpgrade = view.findViewById(R.id.btn_upgrade) ;
        imgFinish = view.findViewById(R.id.img_finish) ;
        tvContent = view.findViewById(R.id.tv_content) ;
        dialog = new Dialog(context) ;
        dialog.setContentView(view);
        // Back presses and touches outside do not close the dialog.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.btn_shape);
        // Zero offsets keep the window exactly where the centre gravity places it.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;//x小于0左移，大于0右移
        layoutParams.y = 0;//y小于0上移，大于0下移
        window.setAttributes(layoutParams);//设置生效
        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Closes the dialog, then tells the finish listener if one is set.
              dialog.dismiss();
              if (finishClickListener!=null){
                  finishClickListener.OnFinishClickListener();
              }
            }
        });
        btnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // The dialog stays open after this call; the listener has to call dismiss() if
                    // the dialog should close.
                    listener.OnUpgradeClickListener();
                }
            }
        });
        dialog.show();
        return this ;
    }

    /**
     * 是否强制更新
     * @param isForceUpData
     */
    public TipsDialog IsForceUpData(boolean isForceUpData ){
        // true hides the close icon, so with back presses disabled the dialog stays up until
        // dismiss() is called.
        if (isForceUpData){
            imgFinish.setVisibility(View.GONE);
        }else {
            imgFinish.setVisibility(View.VISIBLE);
        }
        return this ;
    }
    /**
     * Sets the message text. Empty text keeps the layout's default.
     */
    public TipsDialog setContent(String content){
        if (!TextUtils.isEmpty(content))
            tvContent.setText(content);
        return this ;
    }

    /**
     * Empty text keeps the layout's default button label.
     */
    public TipsDialog setBtnContent(String btnText){
        if (!TextUtils.isEmpty(btnText))
            btnUpgrade.setText(btnText);
        return this ;
    }

    public TipsDialog setOnUpgradeClickListener(OnUpgradeClickListener listener){
        this.listener = listener ;
        return this ;
    }
    public TipsDialog setOnFinishClickListener( OnFinishClickListener listener){
        this.finishClickListener = listener ;
        return this ;
    }

    public void dismiss(){
      // Does nothing if Builder has not created the dialog yet.
      if (dialog!=null) dialog.dismiss();
    }
    public interface  OnUpgradeClickListener{
        void OnUpgradeClickListener();
    }
    public interface  OnFinishClickListener{
        void OnFinishClickListener();
    }
}
