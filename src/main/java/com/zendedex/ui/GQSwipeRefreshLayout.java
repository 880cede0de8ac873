/*
 * Pull-to-refresh layout that gives sideways drags to its children and stays out of the way once a
 * linked view group has scrolled. onInterceptTouchEvent records where each gesture starts and,
 * while the gesture lasts, compares the horizontal and vertical distance from that point. A
 * latched flag keeps a long sideways drag from being taken over later in the same gesture.
 */
package com.zendedex.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class GQSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * An optional scrolling container. While its scrollY is above 1, this layout ignores touches,
     * so a pull only refreshes near the top.
     */
    private ViewGroup viewGroup;
    public GQSwipeRefreshLayout(Context context) {
        super(context);
    }

    public GQSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewGroup != null){
            if (viewGroup.getScrollY() > 1){
                return false;
            }else {
                return super.onTouchEvent(event);
            }
        }else {
            return super.onTouchEvent(event);
        }
    }
    float lastX = 0 ;
    float lastY = 0 ;

    /**
     * Set once a sideways drag reaches 100 px. It is cleared only on the next ACTION_DOWN.
     */
    boolean isMovePic = false ;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN){

            lastX = event.getX() ;
            lastY = event.getY() ;
            isMovePic = false ;
            return super.onInterceptTouchEvent(event) ;
        }else{
            int dX = (int) Math.abs(event.getX() - lastX);
            int dY = (int) Math.abs(event.getY() - lastY);

            // A horizontal-dominant move is never intercepted, so children such as a pager can
            // handle it.
            if (dX > dY) {
                //当前是左右滑动，判断是否是滑动Banner
                if (dX >= 100){
                    isMovePic = true ;
                }
                return false ;
            }else {
                // Example: dX 120 with dY 30 sets the flag. A later move with dX 110 and dY 150 is
                // then still passed to the child instead of refreshing.
                if (isMovePic) {
                    return false ;
                }else {
                    return super.onInterceptTouchEvent(event) ;
                }
            }

        }
    }
}
