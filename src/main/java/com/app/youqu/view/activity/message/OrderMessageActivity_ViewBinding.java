/*
 * Binds OrderMessageActivity's six view fields to views found by id in a source view and clears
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

public class OrderMessageActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; null after unbind, which is how a repeated unbind is caught.
     */
    private OrderMessageActivity target;

    @UiThread
    public OrderMessageActivity_ViewBinding(OrderMessageActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderMessageActivity_ViewBinding(OrderMessageActivity target, View source) {
        this.target = target;

        // Each lookup needs the id present under source and a view of the given type; the quoted
        // name identifies the field in the error.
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
        OrderMessageActivity target = this.target;
        // A second unbind fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.buttonBackward = null;
        target.textTitle = null;
        target.listMessage = null;
        target.rlNodate = null;
        target.imgNodate = null;
        target.tvNodate = null;
    }
}
