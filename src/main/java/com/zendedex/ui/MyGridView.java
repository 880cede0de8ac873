/*
 * A GridView that plays a slide-in animation over its children one after another and measures at
 * its full content height instead of scrolling.
 */
package com.zendedex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.GridView;

import com.zendedex.R;

public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
        // Each of the three constructors calls init, so the animation is set however the view is
        // created.
        init(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // 获取一个动画对象
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.base_slide_right_in);
        // The loaded animation is applied to each child in turn rather than to the grid as a
        // whole.
        LayoutAnimationController lac = new LayoutAnimationController(animation);
        // 按照顺序播放，也可以为LayoutAnimationController.ORDER_REVERSE(反序)或者
        // LayoutAnimationController.ORDER_RANDOM(随机)
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // As a layout animation, it plays when the children are first laid out.
        setLayoutAnimation(lac);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by two so it fits beside the mode bits. AT_MOST then lets the
        // height grow to cover every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
