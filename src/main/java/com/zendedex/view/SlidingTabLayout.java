/*
 * A TabLayout whose scrollable tabs get a minimum width from the dp_80 dimension. Every
 * constructor writes it into TabLayout's private scrollableTabMinWidth field by reflection after
 * super has run.
 */
package com.zendedex.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

import com.zendedex.R;

import java.lang.reflect.Field;

public class SlidingTabLayout extends TabLayout {
    private static final String SCROLLABLE_TAB_MIN_WIDTH = "scrollableTabMinWidth";
    private static final int TabViewNumber = 8;

    public SlidingTabLayout(Context context) {
        super(context);
        initTabMinWidth();
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTabMinWidth();
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabMinWidth();
    }

    private void initTabMinWidth() {
        // tab的最小宽度
        int tabMinWidth = (int) getResources().getDimension(R.dimen.dp_80);

        //通过反射设置TabLayout的scrollableTabMinWidth

        try {
            Field field = TabLayout.class.getDeclaredField(SCROLLABLE_TAB_MIN_WIDTH);
            field.setAccessible(true);
            field.set(this, tabMinWidth);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }
}
