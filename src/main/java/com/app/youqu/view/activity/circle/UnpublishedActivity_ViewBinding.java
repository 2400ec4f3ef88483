/*
 * Binds the activity's eight annotated view fields by looking up their ids under a root view, and
 * clears them again on unbind. The target is held only until unbind runs.
 */
package com.app.youqu.view.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnpublishedActivity_ViewBinding implements Unbinder {
    private UnpublishedActivity target;

    @UiThread
    public UnpublishedActivity_ViewBinding(UnpublishedActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnpublishedActivity_ViewBinding(UnpublishedActivity target, View source) {
        this.target = target;

        // Each lookup raises an error naming the quoted field if the id is missing or the view has
        // another type.
        target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.listCircle = Utils.findRequiredViewAsType(source, R.id.list_circle, "field 'listCircle'", ListView.class);
        target.llExamine = Utils.findRequiredViewAsType(source, R.id.ll_examine, "field 'llExamine'", LinearLayout.class);
        target.tvNodate = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'tvNodate'", TextView.class);
        target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnpublishedActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity's view fields are null, so any later use of them hits null.
        target.buttonBackward = null;
        target.textTitle = null;
        target.tablayout = null;
        target.smartRefreshLayout = null;
        target.listCircle = null;
        target.llExamine = null;
        target.tvNodate = null;
        target.rlNodate = null;
    }
}
