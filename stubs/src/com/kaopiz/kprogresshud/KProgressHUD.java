// Stand-in for KProgressHUD (not served by any registry here): a real Dialog that shows the caller's
// custom view (a spinning ProgressBar when none is given) above its label, on a rounded panel.
package com.kaopiz.kprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context mContext;
    private final Dialog mDialog;
    private final LinearLayout mPanel;
    private final GradientDrawable mPanelBackground;
    private final TextView mLabel;
    private View mIndicator;

    private KProgressHUD(Context context) {
        mContext = context;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        mPanelBackground = new GradientDrawable();
        mPanelBackground.setCornerRadius(10 * density);
        mPanel = new LinearLayout(context);
        mPanel.setOrientation(LinearLayout.VERTICAL);
        mPanel.setGravity(Gravity.CENTER);
        mPanel.setPadding(padding, padding, padding, padding);
        mPanel.setBackground(mPanelBackground);

        mIndicator = new ProgressBar(context);
        mPanel.addView(mIndicator);
        mLabel = new TextView(context);
        mLabel.setPadding(0, padding / 2, 0, 0);
        mLabel.setVisibility(View.GONE);
        mPanel.addView(mLabel);
        setPanelColor(Color.argb(0xB0, 0, 0, 0));

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mPanel);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCanceledOnTouchOutside(false);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** The one style there is: the spinner, which stays until a custom view replaces it. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setLabel(String label) {
        mLabel.setText(label);
        mLabel.setVisibility(label == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public KProgressHUD setCustomView(View view) {
        mPanel.removeView(mIndicator);
        mIndicator = view;
        mPanel.addView(view, 0);
        return this;
    }

    /** @param color the panel's colour value (ARGB) */
    public KProgressHUD setBackgroundColor(int color) {
        setPanelColor(color);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        mDialog.setCancelable(cancellable);
        return this;
    }

    /** Showing a HUD that is already up keeps the one dialog; a finishing activity gets none. */
    public KProgressHUD show() {
        if (isActivityGone(true) || mDialog.isShowing()) {
            return this;
        }
        mDialog.show();
        return this;
    }

    /** Harmless when not showing, and when the activity's windows are already gone. */
    public void dismiss() {
        if (mDialog.isShowing() && !isActivityGone(false)) {
            mDialog.dismiss();
        }
    }

    private void setPanelColor(int color) {
        mPanelBackground.setColor(color);
        // The label stays readable on a light panel (callers use white) as on the dark default.
        mLabel.setTextColor(Color.luminance(color) > 0.5f ? Color.DKGRAY : Color.WHITE);
    }

    private boolean isActivityGone(boolean orFinishing) {
        if (!(mContext instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) mContext;
        return activity.isDestroyed() || (orFinishing && activity.isFinishing());
    }
}
