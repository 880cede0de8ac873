package com.zendedex.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 描述：  动态能够自动调节viewpager的高度
 */
public class GQMyViewpager extends ViewPager {

    public GQMyViewpager(Context context) {
        super(context);
    }

    public GQMyViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the current page with unbounded height and pins the pager to exactly that
        // height, so the pager follows the page on screen. The child index is taken as the page
        // index.
        View tab = getChildAt(getCurrentItem());
        if (tab != null) {
        	tab.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = tab.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
