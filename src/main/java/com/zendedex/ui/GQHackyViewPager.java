/*
 * A ViewPager whose onInterceptTouchEvent turns an IllegalArgumentException from the base class
 * into a return of false.
 */
package com.zendedex.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 看大图用的ViewPager。PhotoView 双指缩放时 ViewPager 拦截事件会抛
 * IllegalArgumentException（pointerIndex out of range），这里吞掉该异常，不拦截这次事件。
 */
public class GQHackyViewPager extends ViewPager {

    public GQHackyViewPager(Context context) {
        super(context);
    }

    public GQHackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves this event with the child, so the pager does not take over
            // the gesture at that point.
            return false;
        }
    }
}
