/*
 * Replacement for SmartRefreshLayout's RefreshLayout interface, written for this project from its
 * callers: what a refresh or load-more listener may do with the layout that called it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends a running pull-to-refresh and lets the header slide away. */
    void finishRefresh();

    /** Ends a running load-more and lets the footer slide away. */
    void finishLoadMore();

    /** Allows or forbids pulling up to load more. */
    void setEnableLoadMore(boolean enabled);
}
