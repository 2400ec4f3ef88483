/*
 * Fills the view fields of RegisterJoinGroupActivity by looking up each one by id under a root
 * view, and sets them back to null on unbind. One instance serves one activity, and unbind may run
 * only once; after that the fields no longer point to views.
 */
package com.app.youqu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;

public class RegisterJoinGroupActivity_ViewBinding implements Unbinder {
    private RegisterJoinGroupActivity target;

    @UiThread
    public RegisterJoinGroupActivity_ViewBinding(RegisterJoinGroupActivity target) {
        // With only the activity given, the window's decor view is the root of the search, so any
        // id in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterJoinGroupActivity_ViewBinding(RegisterJoinGroupActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to have the given type; the quoted field name
        // is used in the error text when it does not.
        target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.listKindergarten = Utils.findRequiredViewAsType(source, R.id.list_Kindergarten, "field 'listKindergarten'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterJoinGroupActivity target = this.target;
        // A second call throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views while the activity
        // object itself remains.
        target.buttonBackward = null;
        target.textTitle = null;
        target.editSearch = null;
        target.btnSubmit = null;
        target.listKindergarten = null;
    }
}
