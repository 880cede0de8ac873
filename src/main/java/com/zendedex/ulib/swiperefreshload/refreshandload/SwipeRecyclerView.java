/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and turns pull and scroll gestures into
 * OnLoadListener calls. The caller's adapter is wrapped by WrapperAdapter, which adds one footer
 * row after the caller's items while load-more is enabled and a footer view is set. DataObserver
 * repeats the caller adapter's change events on that wrapper so the RecyclerView sees them. The
 * isLoadingMore flag is set in loadMore and cleared only by complete, which keeps a second
 * onLoadMore from firing while one is pending; no load-more starts while the refresh spinner is
 * showing.
 */
package com.zendedex.ulib.swiperefreshload.refreshandload;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 带下拉刷新和上拉加载更多的RecyclerView：里面是一个SwipeRefreshLayout包着的RecyclerView。
 * <p>
 * 下拉时回调OnLoadListener.onRefresh()；列表滑到最后一项时回调onLoadMore()，同时底部View显示加载中，
 * complete()之前不会再次回调。底部View只是显示状态(由调用方设置onLoadingMore/onNoMore)。
 */
public class SwipeRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;

    /**
     * Null means no footer row, even when load-more is enabled.
     */
    private SimpleFooterView mFooterView;
    private OnLoadListener mListener;
    private boolean isLoadMoreEnable;
    /**
     * True from the moment onLoadMore is called until complete(); loadMore checks it so at most
     * one request is pending at a time.
     */
    private boolean isLoadingMore;
    private DataObserver mDataObserver;
    private WrapperAdapter mWrapperAdapter;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        // A vertical linear list by default; isAtLastItem reads positions only through the generic
        // LayoutManager API.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListener != null) {
                    mListener.onRefresh();
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolling (dy > 0) can start a load, so a layout pass or an upward
                // scroll that leaves the last row visible triggers nothing.
                if (dy > 0 && isAtLastItem()) {
                    loadMore();
                }
            }
        });
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 是否允许下拉刷新
     */
    public void setRefreshEnable(boolean enable) {
        mRefreshLayout.setEnabled(enable);
    }

    /**
     * 是否允许上拉加载更多，不允许时不显示底部View
     */
    public void setLoadMoreEnable(boolean enable) {
        // The wrapper's item count changes by one when the footer appears or goes, so the whole
        // list is refreshed.
        if (isLoadMoreEnable != enable) {
            isLoadMoreEnable = enable;
            if (mWrapperAdapter != null) {
                mWrapperAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 列表底部显示的View
     */
    public void setFooterView(SimpleFooterView footerView) {
        mFooterView = footerView;
        if (mWrapperAdapter != null) {
            mWrapperAdapter.notifyDataSetChanged();
        }
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mListener = listener;
    }

    /**
     * 显示或停止下拉刷新的圆圈(不回调onRefresh)
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * 结束刷新和加载更多的状态，之后可以再次加载更多
     */
    public void complete() {
        // Clears both the pull-to-refresh spinner and the pending load-more flag, whichever one
        // was running.
        mRefreshLayout.setRefreshing(false);
        isLoadingMore = false;
    }

    /**
     * 设置列表的适配器，底部View由这里加在最后
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Stops the old observer from forwarding events of the previous caller adapter to a
        // wrapper that is no longer attached.
        if (mWrapperAdapter != null && mDataObserver != null) {
            mWrapperAdapter.inner.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapperAdapter = new WrapperAdapter(adapter);
        mDataObserver = new DataObserver();
        // Registered on the caller's adapter, not on the wrapper, so the caller's notify calls
        // reach DataObserver and are repeated on the wrapper.
        adapter.registerAdapterDataObserver(mDataObserver);
        mRecyclerView.setAdapter(mWrapperAdapter);
    }

    private boolean isAtLastItem() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager == null || manager.getItemCount() == 0) {
            return false;
        }
        // Takes the last attached child and compares its adapter position with the last index.
        // With 20 data rows plus a footer, itemCount is 21, and the check passes once the row at
        // position 20 is laid out.
        View last = manager.getChildAt(manager.getChildCount() - 1);
        return last != null && manager.getPosition(last) >= manager.getItemCount() - 1;
    }

    private void loadMore() {
        // Returns without action while load-more is off, a load is pending, a refresh is running
        // or no listener is set.
        if (!isLoadMoreEnable || isLoadingMore || mRefreshLayout.isRefreshing() || mListener == null) {
            return;
        }
        isLoadingMore = true;
        if (mFooterView != null) {
            mFooterView.onLoadingMore();
        }
        mListener.onLoadMore();
    }

    private boolean hasFooter() {
        return isLoadMoreEnable && mFooterView != null;
    }

    /**
     * 刷新和加载更多的回调
     */
    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * 把调用方适配器的变化转给外层适配器(底部View在最后，位置不变)
     */
    private class DataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            mWrapperAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapperAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapperAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapperAdapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapperAdapter.notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A full refresh is used because notifyItemMoved moves a single item, while this event
            // carries a count.
            mWrapperAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 调用方的适配器 + 最后一项底部View
     */
    private class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Any position reporting this view type is treated as the footer, so the caller's adapter
         * must use other view type values.
         */
        private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

        final RecyclerView.Adapter inner;

        WrapperAdapter(RecyclerView.Adapter inner) {
            this.inner = inner;
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + (hasFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // The footer sits just past the caller's items: with 20 caller rows, it is at position
            // 20.
            if (hasFooter() && position == inner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // 每个底部ViewHolder有自己的外层View，底部View在绑定时放进去：两个ViewHolder不能共用一个View
                FrameLayout box = new FrameLayout(parent.getContext());
                box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(box) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_FOOTER) {
                // The single footer view can have only one parent. When RecyclerView binds it into
                // a different box, it is first removed from the old one, because adding a view
                // that still has a parent throws IllegalStateException.
                if (mFooterView.getParent() != holder.itemView) {
                    if (mFooterView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
                    }
                    ((ViewGroup) holder.itemView).addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                // The footer row has no data, so the caller's adapter is never asked to bind it.
                return;
            }
            inner.onBindViewHolder(holder, position);
        }
    }
}
