/*
 * A ScrollView that can be frozen, reports every scroll change to an optional listener, and
 * signals when it sits at the top or bottom. It takes a touch gesture away from its children once
 * the finger has moved vertically past a slop distance. That distance starts as the system touch
 * slop and can be replaced through setTouchSlop. onScrollChanged forwards to the scroll listener
 * first and then runs the border check.
 */
package com.zendedex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class GQScrollView extends ScrollView {
    private boolean canScroll = true;
    private ScrollViewListener scrollViewListener = null;
    private int downY;
    private int mTouchSlop;
    private OnBorderListener mBorderListener = null;

    public GQScrollView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public GQScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public GQScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            // Returning true consumes the event without scrolling. Interception below does not
            // look at canScroll, so a drag is still taken from the children and then swallowed
            // here.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Only vertical distance from the down point counts; with a slop of 8 px, a finger
                // down at y 100 that moves to 109 is intercepted.
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setTouchSlop(int mTouchSlop) {
        this.mTouchSlop = mTouchSlop;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        doOnBorderListener();
    }

    private void doOnBorderListener() {
        // Recorded, when it stopped at the bottom
        if (getChildAt(0) != null && getChildAt(0).getMeasuredHeight() <= getScrollY() + getHeight()) {
            if (mBorderListener != null) {
                mBorderListener.onBottom();
            }
        } else if (getScrollY() == 0) {// When it stopped at the top
            if (mBorderListener != null) {
                mBorderListener.onTop();
            }
        }
    }

    public void setOnBorderListener(OnBorderListener listener) {
        mBorderListener = listener;
    }

    public interface OnBorderListener {

        /**
         * 顶部
         */
        void onTop();

        /**
         * 底部
         */
        void onBottom();
    }

    public interface ScrollViewListener {
        void onScrollChanged(GQScrollView scrollView, int x, int y, int oldx, int oldy);
    }

}
