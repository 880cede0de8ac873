/*
 * A ConvenientBanner that can add bottom padding to its ViewPager, so the page indicator sits
 * below the picture rather than over it.
 */
package com.zendedex.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * 首页用的轮播图：在ConvenientBanner上加了图片底部留白，让页码圆点显示在图片下方而不压住图片。
 */
public class GQConvenientBanner<T> extends ConvenientBanner<T> {

    public GQConvenientBanner(Context context) {
        super(context);
    }

    public GQConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置每页图片底部留白
     *
     * @param dp 留白高度，单位dp
     */
    public void setImagePadBottom(int dp) {
        // The cast truncates: 10dp at density 2.75 is 27.5, giving 27px. Only ViewPager children
        // present at the time of the call are padded, and their other padding sides are kept.
        int px = (int) (dp * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewPager) {
                child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), px);
            }
        }
    }
}
