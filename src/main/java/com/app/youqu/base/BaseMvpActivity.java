package com.app.youqu.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.app.youqu.app.YqApplication;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import android.arch.lifecycle.Lifecycle;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds the views, builds the loading dialog, then lets the
 * screen set itself up. Each screen is tracked by the application until it is destroyed.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YqApplication.getInstance().addActivity(this);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        initLoadDialog();
        initView();
    }

    @Override
    protected void onDestroy() {
        onFinish();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        YqApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public abstract int getContentViewId();

    public abstract void initView();

    public abstract void initLoadDialog();

    /**
     * Called when the screen is destroyed.
     */
    public void onFinish() {
    }

    /**
     * Finishes every open screen.
     */
    public void removeALLActivity() {
        YqApplication.getInstance().removeALLActivity_();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
