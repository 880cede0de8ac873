/*
 * Replacement for SmartRefreshLayout, written for this project from its callers: a layout around
 * one content view. Pulling the content down past the header's height (when the content is at its
 * top) starts a refresh and calls the OnRefreshListener; pulling it up at its end starts a
 * load-more and calls the OnLoadMoreListener. Each stays open until finishRefresh /
 * finishLoadMore. Header and footer are plain text views built in code.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    /** Drag distance is halved, so the content moves slower than the finger. */
    private static final float DRAG_RATE = 0.5f;

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTriggerHeight;
    private final int mTouchSlop;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData = false;

    private int mState = STATE_IDLE;
    private float mDownY;
    private float mOffset;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * XML attributes reach only FrameLayout here. SmartRefreshLayout itself reads its srl
     * attributes, such as srlEnableRefresh and srlEnableLoadMore, and this stub ignores them.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);

        mHeader = buildIndicator(context, Gravity.TOP);
        mFooter = buildIndicator(context, Gravity.BOTTOM);
        addView(mHeader);
        addView(mFooter);
        updateIndicators();
    }

    private TextView buildIndicator(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setTextSize(14);
        view.setVisibility(INVISIBLE);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerHeight, gravity));
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * With true, the footer says there is nothing more and pulling up no longer loads.
     */
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        updateIndicators();
    }

    @Override
    public void finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_IDLE;
            animateOffsetTo(0);
        }
    }

    @Override
    public void finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_IDLE;
            animateOffsetTo(0);
        }
    }

    /** The first child that is neither header nor footer: the view being pulled. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private boolean contentCanScroll(int direction) {
        View content = getContentView();
        return content != null && content.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState != STATE_IDLE) {
                    break;
                }
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mEnableRefresh && !contentCanScroll(-1)) {
                    mState = STATE_PULL_DOWN;
                    mDownY = ev.getY();
                    return true;
                }
                if (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && !contentCanScroll(1)) {
                    mState = STATE_PULL_UP;
                    mDownY = ev.getY();
                    return true;
                }
                break;
        }
        return mState == STATE_PULL_DOWN || mState == STATE_PULL_UP;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState != STATE_PULL_DOWN && mState != STATE_PULL_UP) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - mDownY) * DRAG_RATE;
                // A pull never crosses to the other side of its start.
                setOffset(mState == STATE_PULL_DOWN ? Math.max(0, dy) : Math.min(0, dy));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return true;
    }

    private void release() {
        if (mState == STATE_PULL_DOWN && mOffset >= mTriggerHeight && mRefreshListener != null) {
            mState = STATE_REFRESHING;
            animateOffsetTo(mTriggerHeight);
            mRefreshListener.onRefresh(this);
        } else if (mState == STATE_PULL_UP && -mOffset >= mTriggerHeight && mLoadMoreListener != null) {
            mState = STATE_LOADING;
            animateOffsetTo(-mTriggerHeight);
            mLoadMoreListener.onLoadMore(this);
        } else {
            mState = STATE_IDLE;
            animateOffsetTo(0);
        }
        updateIndicators();
    }

    private void animateOffsetTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setOffset(float offset) {
        mOffset = offset;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        // The header hangs just above the content's top edge and the footer just below its end.
        mHeader.setTranslationY(offset - mTriggerHeight);
        mFooter.setTranslationY(offset + mTriggerHeight);
        mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        mFooter.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        updateIndicators();
    }

    private void updateIndicators() {
        if (mState == STATE_REFRESHING) {
            mHeader.setText("正在刷新...");
        } else {
            mHeader.setText(mOffset >= mTriggerHeight ? "释放立即刷新" : "下拉可以刷新");
        }
        if (mNoMoreData) {
            mFooter.setText("没有更多数据了");
        } else if (mState == STATE_LOADING) {
            mFooter.setText("正在加载...");
        } else {
            mFooter.setText(-mOffset >= mTriggerHeight ? "释放立即加载" : "上拉加载更多");
        }
    }
}
