/*
 * Replacement for SmartRefreshLayout's OnRefreshLoadMoreListener, written for this project from
 * its callers: one listener for both the pull-down refresh and the pull-up load-more.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
