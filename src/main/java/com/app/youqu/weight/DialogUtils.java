/*
 * Shows a non-cancellable alert dialog with an optional message and title and two buttons routed
 * to DoClickListener. The positive button calls doSomething with an empty string, and the negative
 * button calls finishActivity. Each button dismisses the dialog before calling back, and a null
 * listener makes both buttons only close it.
 */
package com.app.youqu.weight;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/**
 * function:确认弹框
 */

public class DialogUtils {
    public static void showConfirmDialog(Context context, String message, String title, String positiveText,
                                         String negativeText, final DoClickListener doClickListener) {
        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(context);
        // Null or empty message and title are skipped, so the dialog shows only what was given.
        if (!TextUtils.isEmpty(message)) {
            confirmDialog.setMessage(message);
        }
        if (!TextUtils.isEmpty(title)) {
            confirmDialog.setTitle(title);
        }

        confirmDialog.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (doClickListener != null) {
                    doClickListener.doSomething("");
                }
            }
        });

        confirmDialog.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (doClickListener != null) {
                    doClickListener.finishActivity();
                }
            }
        });

        // Back presses and outside touches cannot close it, so one of the two buttons is the only
        // way out.
        confirmDialog.setCancelable(false);
        confirmDialog.create().show();
    }

    public interface DoClickListener {
        void doSomething(String content);

        void finishActivity();
    }
}
