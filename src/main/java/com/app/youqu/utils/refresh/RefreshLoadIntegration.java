/*
 * Adapts SmartRefreshLayout's two separate listeners to one two-method interface:
 * setRefreshLoaderListener registers both, and each gesture forwards the layout to the matching
 * method.
 */
package com.app.youqu.utils.refresh;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Joins a screen's pull-to-refresh and load-more gestures on a SmartRefreshLayout to one listener.
 */
public class RefreshLoadIntegration {

    private final SmartRefreshLayout refreshLayout;

    public RefreshLoadIntegration(Context context, SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * Calling it again replaces both listeners on the layout; the listener must not be null,
     * because each gesture calls it without a check.
     */
    public void setRefreshLoaderListener(final RefreshLoaderListener listener) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                listener.onRefresh(layout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                listener.onLoaderMore(layout);
            }
        });
    }

    /**
     * Each method receives the layout, so the screen can finish that gesture on it when its data
     * arrives.
     */
    public interface RefreshLoaderListener {

        void onRefresh(RefreshLayout refreshLayout);

        void onLoaderMore(RefreshLayout refreshLayout);
    }
}
