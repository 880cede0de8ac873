/*
 * Replacement for SmartRefreshLayout's OnRefreshListener, written for this project from its
 * callers: called once the user has pulled the content down far enough and let go.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
