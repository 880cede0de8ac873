package com.zendedex.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class GQViewPager extends ViewPager{

    /**
     * On by default. setScanScroll(false) drops every scrollTo, including the pager's own page
     * moves, so the page stays where it is.
     */
    private boolean isCanScroll = true;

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
        // Height comes from the first child's height, measured here without a limit. When that is
        // 0 and with no child, the incoming spec is kept.
        View childAt = getChildAt(0);
        int hight = 0;
        if (childAt != null) {
            childAt.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            hight = childAt.getMeasuredHeight();
            hight = hight <= 0?0:hight;
            if (hight > 0) heightMeasureSpec = MeasureSpec.makeMeasureSpec(hight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
