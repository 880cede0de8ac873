/*
 * Replacement for SmartRefreshLayout's OnLoadMoreListener, written for this project from its
 * callers: called once the user has pulled the end of the content up far enough and let go.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
