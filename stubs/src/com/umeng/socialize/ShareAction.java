// Stand-in for Umeng share's ShareAction (not served by any registry here): share() hands the page
// (title, description and url, as text/plain ACTION_SEND) to Android's own share sheet, started from
// the activity, and reports onStart, then onResult once the sheet is up, or onError with the
// exception when it cannot be started. The chosen platform is only reported back.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;
    private UMWeb mWeb;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, mWeb.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, mWeb.getTitle() + "\n" + mWeb.getDescription() + "\n" + mWeb.toUrl());
        mListener.onStart(mPlatform);
        try {
            mActivity.startActivity(Intent.createChooser(send, mWeb.getTitle()));
        } catch (ActivityNotFoundException e) {
            mListener.onError(mPlatform, e);
            return;
        }
        mListener.onResult(mPlatform);
    }
}
