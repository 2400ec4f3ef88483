// Stand-in for Umeng share's UMImage (not served by any registry here): a thumbnail given as a
// drawable resource. The stand-in ShareAction shares text only, so the thumbnail is kept, not sent.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final Context mContext;
    private final int mResId;

    public UMImage(Context context, int resId) {
        mContext = context;
        mResId = resId;
    }
}
