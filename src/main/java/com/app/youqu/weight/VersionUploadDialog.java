/*
 * Shows a centered version-update dialog that cannot be cancelled, with a version label, release
 * text, an upgrade button and a close icon, using the dialog style. Builder must run before the
 * view setters (IsForceUpData, setContent, setVersion), because it finds the views and shows the
 * dialog. Listeners are read on click and can be set at any time. In this class only the close
 * icon closes the dialog; the upgrade button just calls its listener.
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
 *版本更新提示框
 */

public class VersionUploadDialog {

    private Context context ;
    private Dialog dialog;
    private ImageView imgFinish ;
    private Button btnUpgrade ;
    private TextView tvContent ;
    private TextView tvVersion ;
    private OnUpgradeClickListener listener ;
    private OnFinishClickListener finishClickListener ;
    public VersionUploadDialog(Context context){
     this.context = context ;
    }

    public VersionUploadDialog Builder(){
       View view  = LayoutInflater.from(context).inflate(R.layout.dialog_versionupload,null);
       btnUpgrade = view.findViewById(R.id.btn_upgrade) ;
        tvContent = view.findViewById(R.id.tv_content) ;
        tvVersion = view.findViewById(R.id.tv_version) ;
        imgFinish = view.findViewById(R.id.img_finish) ;
        // The window's look comes from the dialog style; no background drawable is set on the
        // window.
        dialog = new Dialog(context,R.style.dialog) ;
        dialog.setContentView(view);
        // Back presses and touches outside do not close the dialog.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;//x小于0左移，大于0右移
        layoutParams.y = 0;//y小于0上移，大于0下移
        window.setAttributes(layoutParams);//设置生效
        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The finish listener, if set, runs before the dismiss.
               if (finishClickListener!=null){
                   finishClickListener.OnFinishClickListener();
               }
               if (dialog.isShowing()){
                   dialog.dismiss();
               }
            }
        });
        btnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after the listener runs.
                if (listener!=null){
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
    public VersionUploadDialog IsForceUpData(boolean isForceUpData ){
        // true hides the close icon; with back presses disabled, nothing in this class can then
        // close the dialog.
        if (isForceUpData){
            imgFinish.setVisibility(View.GONE);
        }else {
            imgFinish.setVisibility(View.VISIBLE);
        }
        return this ;
    }
    /**
     * Null or empty text keeps the layout's default message.
     */
    public VersionUploadDialog setContent(String content){
        if (!TextUtils.isEmpty(content))
            tvContent.setText(content);
        return this ;
    }

    /**
     * Null or empty text keeps the layout's default version label.
     */
    public VersionUploadDialog setVersion(String versionName){
        if (!TextUtils.isEmpty(versionName))
            tvVersion.setText(versionName);
        return this ;
    }

    public VersionUploadDialog setOnUpgradeClickListener(OnUpgradeClickListener listener){
        this.listener = listener ;
        return this ;
    }
    public VersionUploadDialog setOnFinishClickListener( OnFinishClickListener listener){
        this.finishClickListener = listener ;
        return this ;
    }
    public interface  OnUpgradeClickListener{
        void OnUpgradeClickListener();
    }
    public interface  OnFinishClickListener{
        void OnFinishClickListener();
    }
}
