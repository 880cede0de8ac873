/*
 * Handles vertical drags in three steps: the nested scrolling parent is offered each move first,
 * the WebView scrolls whatever the parent left, and whatever the WebView could not scroll goes
 * back to the parent. The NestedScrollingChild methods all delegate to one
 * NestedScrollingChildHelper, which tracks the parent. When the parent moves this view, the
 * event's position shifts too. mNestedOffsetY and mLastY compensate for that shift, so the WebView
 * sees steady coordinates.
 */
package com.zendedex.view;

import android.content.Context;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zendedex.jsbridge.BridgeWebView;

/**
 * 能参与嵌套滑动的 WebView（放在 CoordinatorLayout / NestedScrollView 里）：
 * 竖向拖动先交给嵌套父布局消耗（如折叠标题栏），剩下的由网页滚动，网页滚不动的部分再交回父布局。
 * 页面地址如 BridgeWebView 经 OkHttpUtil.backendUrl 加载。
 */
public class NestedWebView extends BridgeWebView implements NestedScrollingChild {

    private final int[] mScrollOffset = new int[2];
    private final int[] mScrollConsumed = new int[2];
    private int mLastY;
    /**
     * 本次手势中父布局移动本 View 的累计距离，用来把事件坐标换回移动前的坐标系
     */
    private int mNestedOffsetY;
    private NestedScrollingChildHelper mChildHelper;

    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = false;
        // Works on a copy so offsetLocation never changes the caller's event; the copy is recycled
        // before returning.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = event.getActionMasked();
        // Each new gesture starts with no accumulated parent offset.
        if (action == MotionEvent.ACTION_DOWN) {
            mNestedOffsetY = 0;
        }
        // Raw Y is read before shifting, so deltas use the view's current position, while the
        // WebView gets the shifted event.
        int eventY = (int) event.getY();
        event.offsetLocation(0, mNestedOffsetY);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastY = eventY;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up; e.g. last 500 and now 480 give 20.
                int deltaY = mLastY - eventY;
                mScrollOffset[1] = 0;
                // The parent consumes first. If it took 15 of 20, the WebView gets 5, and any
                // movement of this view is added to the offset.
                if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
                    deltaY -= mScrollConsumed[1];
                    event.offsetLocation(0, -mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                }
                // Subtracting the parent's shift keeps that movement from counting as finger
                // travel in the next delta.
                mLastY = eventY - mScrollOffset[1];
                int oldScrollY = getScrollY();
                result = super.onTouchEvent(event);
                // The WebView's own consumption is measured as the change in scrollY.
                int consumedY = getScrollY() - oldScrollY;
                // Hands the part the page could not scroll back to the parent and records any
                // further view movement.
                if (dispatchNestedScroll(0, consumedY, 0, deltaY - consumedY, mScrollOffset)) {
                    mNestedOffsetY += mScrollOffset[1];
                    mLastY -= mScrollOffset[1];
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                result = super.onTouchEvent(event);
                // Ends the nested scroll when the gesture finishes or is cancelled.
                stopNestedScroll();
                break;
            default:
                result = super.onTouchEvent(event);
                break;
        }
        event.recycle();
        return result;
    }

    /**
     * The nested-scrolling methods below pass straight through to the helper.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
