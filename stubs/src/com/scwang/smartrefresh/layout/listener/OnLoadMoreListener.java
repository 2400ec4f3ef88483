// Stand-in for SmartRefreshLayout v1's OnLoadMoreListener (not served by any registry here): told
// once when a pull-up starts a load-more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
