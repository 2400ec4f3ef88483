/*
 * Provides the shared fragment setup. onCreateView inflates getLayoutId without attaching it to
 * the container, binds ButterKnife fields to that view, and then calls initLoadDialog before
 * initView. onDestroy detaches any presenter so it no longer refers to the fragment.
 * bindAutoDispose ties subscriptions to the fragment's ON_DESTROY event.
 */
package com.app.youqu.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import android.arch.lifecycle.Lifecycle;

import butterknife.ButterKnife;

/**
 * Base of every tab and page fragment: inflates the layout, binds the views, builds the loading
 * dialog, then lets the fragment set itself up.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Set by subclasses; it may stay null, which onDestroy checks for.
     */
    protected P mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound before the setup hooks run, so annotated fields are already filled inside
        // initLoadDialog and initView.
        ButterKnife.bind(this, view);
        initLoadDialog();
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initLoadDialog();

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // The scope ends at the fragment's ON_DESTROY, not when its view is destroyed, so
        // callbacks can still arrive after onDestroyView.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
