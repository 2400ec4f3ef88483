/*
 * Supplies the fragment_im_message layout to the base fragment and binds no presenter, leaving its
 * view-setup, loading-dialog, loading and error callbacks without behaviour.
 */
package com.app.youqu.view.fragment.message;

import android.view.View;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpFragment;

public class IMMessageFragment extends BaseMvpFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_message;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initLoadDialog() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
