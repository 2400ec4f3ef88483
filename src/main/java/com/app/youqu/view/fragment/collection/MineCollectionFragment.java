/*
 * Fragment that inflates fragment_collection_mine and leaves setup, loading dialog, loading
 * callbacks and error handling empty, so it shows only its static layout.
 */
package com.app.youqu.view.fragment.collection;

import android.view.View;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpFragment;

public class MineCollectionFragment extends BaseMvpFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_mine;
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
