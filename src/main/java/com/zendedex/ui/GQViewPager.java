package com.zendedex.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class GQViewPager extends ViewPager{

    /**
     * Off by default. While off, every scrollTo is dropped, including the pager's own page moves,
     * so the page never shifts.
     */
    private boolean isCanScroll = false;

    public GQViewPager(Context context) {
        super(context);
    }

    public GQViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        if (isCanScroll) {
            super.scrollTo(x, y);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height comes from the first child's current laid-out height. Before its first layout
        // (height 0) and with no child, the incoming spec is kept.
        View childAt = getChildAt(0);
        int hight = 0;
        if (childAt != null) {
            childAt.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            hight = childAt.getHeight();
            hight = hight <= 0?0:hight;
            if (hight > 0) heightMeasureSpec = MeasureSpec.makeMeasureSpec(hight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
