/*
 * Adds up how far each gesture moves along x and along y since ACTION_DOWN. While the x total is
 * larger, it returns false without asking ScrollView, so children keep the gesture. In every other
 * case, and on every other action, ScrollView's own interception decides.
 */
package com.zendedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 横向滑动距离大于纵向时不拦截触摸事件的ScrollView
 */
public class VerticalScrollView extends ScrollView {

    private float xDistance, yDistance, xLast, yLast;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Totals and last positions are reset at each new gesture, so one gesture's
                // movement does not carry into the next.
                yDistance = xDistance  = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                final float curX = ev.getX();
                final float curY = ev.getY();

                // Each step's absolute size is added, so back-and-forth motion counts fully: x
                // moves of +10 and -10 with 5 in y give 20 against 5, and the child keeps the
                // gesture.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                if(xDistance > yDistance){
                    return false;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
