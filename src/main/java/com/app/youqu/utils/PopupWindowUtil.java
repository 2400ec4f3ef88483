package com.app.youqu.utils;

import android.view.View;

/**
 * Where a popup opens beside its anchor: below it, or above it when the anchor sits in the lower
 * half of the screen; flush with the screen's right edge.
 */
public class PopupWindowUtil {

    /**
     * @return {x, y} for showAtLocation(anchor, Gravity.TOP | Gravity.START, x, y)
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchorView.getHeight();
        int screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
        int screenWidth = anchorView.getResources().getDisplayMetrics().widthPixels;
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        boolean showUp = screenHeight - anchorLoc[1] - anchorHeight < windowHeight;
        int x = screenWidth - windowWidth;
        int y = showUp ? anchorLoc[1] - windowHeight : anchorLoc[1] + anchorHeight;
        return new int[]{x, y};
    }
}
