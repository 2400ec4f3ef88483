/*
 * Binds SystemMessageActivity's six view fields to views found by id in a source view and clears
 * them again. The one-argument constructor searches the activity window's decor view. unbind nulls
 * every field and can succeed only once per binding.
 */
package com.app.youqu.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;

public class SystemMessageActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by unbind, which marks the bindings as cleared.
     */
    private SystemMessageActivity target;

    @UiThread
    public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
        this.target = target;

        // Each lookup needs the id present under source and a view of the given type; the quoted
        // field name identifies which field failed.
        target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.listMessage = Utils.findRequiredViewAsType(source, R.id.list_message, "field 'listMessage'", ListView.class);
        target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
        target.imgNodate = Utils.findRequiredViewAsType(source, R.id.img_nodate, "field 'imgNodate'", ImageView.class);
        target.tvNodate = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'tvNodate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMessageActivity target = this.target;
        // A repeated unbind fails here rather than silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.buttonBackward = null;
        target.textTitle = null;
        target.listMessage = null;
        target.rlNodate = null;
        target.imgNodate = null;
        target.tvNodate = null;
    }
}
