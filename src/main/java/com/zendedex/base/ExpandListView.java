/*
 * Adds no behavior of its own. Its three constructors pass straight to MListView, so the view can
 * be built from code or inflated from XML, with or without a default style.
 */
package com.zendedex.base;

import android.content.Context;
import android.util.AttributeSet;

import com.zendedex.ui.MListView;

/**
 * 高度随全部条目展开的ListView，可放在ScrollView里，测量由MListView完成
 */
public class ExpandListView extends MListView {

    public ExpandListView(Context context) {
        super(context);
    }

    public ExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
