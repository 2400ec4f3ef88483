/*
 * Binds and releases the SearchActivity view fields named by its @BindView ids. The one-argument
 * constructor finds the views in the activity's decor view and delegates to the two-argument one.
 * unbind nulls those same eight fields and may be called only once.
 */
package com.app.youqu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent from source or the view is not
        // of the given type. The quoted text names the field in that error.
        target.mTagFlowRecommend = Utils.findRequiredViewAsType(source, R.id.tagFlow_Recommend, "field 'mTagFlowRecommend'", TagFlowLayout.class);
        target.mTagFlowHistroy = Utils.findRequiredViewAsType(source, R.id.tagFlow_History, "field 'mTagFlowHistroy'", TagFlowLayout.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'edtSearch'", EditText.class);
        target.listSearch = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'listSearch'", ListView.class);
        target.mRlHistroy = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'mRlHistroy'", RelativeLayout.class);
        target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second call throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTagFlowRecommend = null;
        target.mTagFlowHistroy = null;
        target.mTvCancel = null;
        target.tabLayout = null;
        target.edtSearch = null;
        target.listSearch = null;
        target.mRlHistroy = null;
        target.mImgDelete = null;
    }
}
