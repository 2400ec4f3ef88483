// Stand-in for SmartRefreshLayout v1's RefreshState (not served by any registry here): the states
// the stand-in SmartRefreshLayout is in: idle, refreshing after a pull-down, loading after a pull-up.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    Refreshing,
    Loading
}
