/*
 * Shows a titled list dialog of four sharing targets with a cancel button and turns the tapped row
 * into a call on the caller's listener; the dialog performs no sharing itself.
 */
package com.app.youqu.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * The share chooser: the user picks one of four platforms and the caller shares there.
 */
public class ShareUtils {

    public static void showShare(Activity activity, final ShareCertainPlaformListener listener) {
        String[] platforms = {"微信好友", "微信朋友圈", "QQ", "QQ空间"};
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(platforms, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row index picks the callback in array order: 0 share2Weixin, 1
                        // share2WeixinFriend, 2 share2QQ, 3 share2QQZone, so reordering the labels
                        // changes which method runs.
                        switch (which) {
                            case 0:
                                listener.share2Weixin();
                                break;
                            case 1:
                                listener.share2WeixinFriend();
                                break;
                            case 2:
                                listener.share2QQ();
                                break;
                            case 3:
                                listener.share2QQZone();
                                break;
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Implemented by the sharing screen; exactly one method runs per tapped row, and none when the
     * dialog is cancelled.
     */
    public interface ShareCertainPlaformListener {

        void share2Weixin();

        void share2WeixinFriend();

        void share2QQ();

        void share2QQZone();
    }
}
