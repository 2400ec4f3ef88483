// Stand-in for SmartRefreshLayout v1's OnRefreshListener (not served by any registry here): told once
// when a pull-down starts a refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
