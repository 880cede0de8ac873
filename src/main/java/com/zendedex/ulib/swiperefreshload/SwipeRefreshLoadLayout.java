/*
 * Extends SwipeRefreshLayout with load-more: it finds the scrollable content among its children
 * and calls LoadMoreListener.loadMore when that content reaches its bottom. Two paths lead there:
 * a scroll listener on a RecyclerView target, and a check on each touch gesture that drags upward
 * past touch slop while the target cannot scroll further down. Both go through tryLoadMore, which
 * holds back while refreshing or while setLoadMore(true) is in effect. While loading, dispatchDraw
 * paints a footer with the loading text over the bottom strip of the children.
 */
package com.zendedex.ulib.swiperefreshload;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.zendedex.R;

/**
 * 下拉刷新 + 上拉加载更多。
 * <p>
 * 下拉刷新由SwipeRefreshLayout完成(OnRefreshListener)。列表(里面的RecyclerView、ListView或ScrollView)
 * 已到底部时继续上滑，或RecyclerView滑动到底部，会回调LoadMoreListener.loadMore()；
 * 刷新中或加载中(setLoadMore(true)之后、setLoadMore(false)之前)不会再回调。
 * setLoadMore(true)时在底部显示"正在加载…"。
 */
public class SwipeRefreshLoadLayout extends SwipeRefreshLayout {

    private LoadMoreListener mLoadMoreListener;
    private boolean mLoadingMore;

    private View mScrollTarget;
    /**
     * Fires only on downward content scrolls (dy>0) that end at the bottom, so resting at the
     * bottom without scrolling does not trigger it.
     */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                tryLoadMore();
            }
        }
    };

    /**
     * Minimum upward drag in pixels before a gesture counts as a pull-up.
     */
    private final int mTouchSlop;
    private float mDownY;
    /**
     * Reset on ACTION_DOWN and set once a pull-up fires.
     */
    private boolean mPulledUp;

    private final Paint mFooterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFooterBgPaint = new Paint();
    private final int mFooterHeight;
    private final String mLoadingText;

    public SwipeRefreshLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The footer is 40dp tall with 14sp text, both converted to pixels for the current
        // display.
        mFooterHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mFooterPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mFooterPaint.setColor(0xff666666);
        mFooterPaint.setTextAlign(Paint.Align.CENTER);
        mFooterBgPaint.setColor(0xfff5f5f5);
        mLoadingText = context.getString(R.string.utils_loading_more);
        setWillNotDraw(false);
    }

    /**
     * 旧版页面的下拉刷新监听，回调onPullRefresh()
     */
    public void setOnRefreshListener(final RefreshListener listener) {
        // Adapts the RefreshListener callback to OnRefreshListener; null clears the listener.
        super.setOnRefreshListener(listener == null ? null : new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onPullRefresh();
            }
        });
    }

    /**
     * 上拉加载更多的监听
     */
    public void setLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * 加载更多的状态：true显示底部加载中并暂停回调，false结束加载
     */
    public void setLoadMore(boolean loading) {
        // Redraws only when the state changes, to show or hide the footer. The caller must pass
        // false once loading ends, or loadMore is never called again.
        if (mLoadingMore != loading) {
            mLoadingMore = loading;
            invalidate();
        }
    }

    /**
     * Children added after inflation or swapped later rerun the search, so the target follows the
     * current content.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        attachScrollTarget();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachScrollTarget();
    }

    /**
     * 找到可滚动的内容：第一个RecyclerView/AbsListView/ScrollView，没有时为第一个内容子View
     */
    private void attachScrollTarget() {
        View target = null;
        for (int i = 0; i < getChildCount() && target == null; i++) {
            View child = getChildAt(i);
            if (isContent(child)) {
                target = findScrollable(child);
            }
        }
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (isContent(getChildAt(i))) {
                    target = getChildAt(i);
                    break;
                }
            }
        }
        // Returning for the same target keeps the RecyclerView from getting the listener twice.
        if (target == mScrollTarget) {
            return;
        }
        // The listener is detached from the old RecyclerView before switching, so it stops
        // triggering loads.
        if (mScrollTarget instanceof RecyclerView) {
            ((RecyclerView) mScrollTarget).removeOnScrollListener(mScrollListener);
        }
        mScrollTarget = target;
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(mScrollListener);
        }
    }

    /**
     * SwipeRefreshLayout自己的刷新圆圈是ImageView，内容是其它子View
     */
    private boolean isContent(View child) {
        // Matched by class name, so any child whose class name starts with that prefix is treated
        // as the spinner and skipped.
        return !child.getClass().getName().startsWith("android.support.v4.widget.CircleImageView");
    }

    /**
     * Depth-first in child order; the view itself or the first RecyclerView, AbsListView,
     * ScrollView or NestedScrollView found wins.
     */
    private static View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof android.support.v4.widget.NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Watching dispatch rather than interception sees every event of a gesture even when a child
     * consumes them; super is always called, so refresh and scrolling are unaffected.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulledUp = false;
                break;
            // mDownY minus the current y is positive when the finger has moved up. Example: slop
            // 8, down at 500, now at 490 gives 10 > 8, so with the target at its bottom loadMore
            // is tried.
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // 到底后继续上滑，每次手势最多触发一次
                if (!mPulledUp && mDownY - ev.getY() > mTouchSlop && !canTargetScrollDown()) {
                    mPulledUp = true;
                    tryLoadMore();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canTargetScrollDown() {
        // With no target this is false, so any upward drag past the slop tries loading.
        return mScrollTarget != null && mScrollTarget.canScrollVertically(1);
    }

    private void tryLoadMore() {
        // The same gate serves the touch path and the RecyclerView listener, so neither calls
        // loadMore during a refresh or while loading.
        if (mLoadMoreListener != null && !mLoadingMore && !isRefreshing()) {
            mLoadMoreListener.loadMore();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The footer is drawn after the children so it covers their bottom strip.
        super.dispatchDraw(canvas);
        if (mLoadingMore) {
            int top = getHeight() - mFooterHeight;
            canvas.drawRect(0, top, getWidth(), getHeight(), mFooterBgPaint);
            Paint.FontMetrics fm = mFooterPaint.getFontMetrics();
            // fm.top is negative and fm.bottom positive, which centres the text vertically.
            // Example: footer 120, top -40, bottom 10 gives a baseline 75 below the footer's top,
            // so the glyphs span 35 to 85 around the middle at 60.
            float baseline = top + (mFooterHeight - fm.bottom - fm.top) / 2f;
            canvas.drawText(mLoadingText, getWidth() / 2f, baseline, mFooterPaint);
        }
    }

    /**
     * 上拉加载更多
     */
    public interface LoadMoreListener {
        void loadMore();
    }

    /**
     * 旧版页面的下拉刷新
     */
    public interface RefreshListener {
        void onPullRefresh();
    }
}
