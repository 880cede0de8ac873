/*
 * A ViewPager that keeps its parent from stealing horizontal swipes. Each touch-down forbids
 * interception. A move the pager can no longer follow in that direction allows interception again
 * for the rest of the gesture.
 */
package com.zendedex.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 嵌套在另一个可横滑的父容器（如外层ViewPager）里的ViewPager：
 * 手指横滑时自己翻页，父容器不拦截；翻到第一页再右滑或最后一页再左滑时才交给父容器。
 */
public class ChildViewPager extends ViewPager {

    private float mLastX;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mLastX;
                mLastX = ev.getX();
                // dx > 0: finger moves right, the pager would go to the previous page
                if (dx != 0 && !canScrollHorizontally(dx > 0 ? -1 : 1)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
