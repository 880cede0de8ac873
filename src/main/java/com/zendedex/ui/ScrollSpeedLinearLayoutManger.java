/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a scroller timed by
 * mMillisecondsPerInch: 25 by default, and 75 after setSpeedSlow.
 */
package com.zendedex.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * 可调 smoothScrollToPosition 速度的 LinearLayoutManager。默认速度同系统（每英寸25毫秒），
 * setSpeedSlow 后慢三倍。
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    private static final float MILLISECONDS_PER_INCH_NORMAL = 25f;
    private static final float MILLISECONDS_PER_INCH_SLOW = 75f;

    private float mMillisecondsPerInch = MILLISECONDS_PER_INCH_NORMAL;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    public void setSpeedSlow() {
        mMillisecondsPerInch = MILLISECONDS_PER_INCH_SLOW;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel. At 480dpi, 25/480 is about 0.052ms, so 1000px
                // takes about 52ms; at 75 it takes about 156ms.
                return mMillisecondsPerInch / displayMetrics.densityDpi;
            }
        };
        // A new scroller is built on every call, so the speed in effect at that moment applies to
        // this scroll.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
