/*
 * Item decoration that reserves space after each RecyclerView child and paints the divider
 * drawable into it. getItemOffsets adds the divider's thickness below each item (orientation 1) or
 * to its right (any other value). onDraw walks the children currently attached, sets the
 * drawable's bounds to that reserved strip and draws it. Both methods must use the same thickness
 * helpers so the line fills exactly the gap.
 */
package com.zendedex.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView分割线。orientation 为 1（LinearLayoutManager.VERTICAL）时是竖向列表，线画在每项下面；
 * 为 0（HORIZONTAL）时是横向列表，线画在每项右边。不给图片时用主题的 android:listDivider。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray attributes = context.obtainStyledAttributes(ATTRS);
        // The drawable comes from the theme's listDivider attribute, and the TypedArray is
        // recycled once it has been read.
        mDivider = attributes.getDrawable(0);
        attributes.recycle();
        mOrientation = orientation;
    }

    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the value 1 selects vertical; every other orientation value is drawn as horizontal.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 竖向列表：每项下面一条横线
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just past the child's bottom margin and follows its translationY, so the line
            // moves with items that are animating.
            final int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            final int bottom = top + getDividerHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * 横向列表：每项右边一条竖线
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same as the vertical case on the x axis: right edge plus right margin plus
            // translationX.
            final int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            final int right = left + getDividerWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // This gap is exactly where drawVertical paints; e.g. a 2px divider pushes the next
            // item 2px down.
            outRect.set(0, 0, 0, getDividerHeight());
        } else {
            outRect.set(0, 0, getDividerWidth(), 0);
        }
    }

    // A colour or a shape without a size has no intrinsic size; such a line is 1px thick.
    private int getDividerHeight() {
        return Math.max(1, mDivider.getIntrinsicHeight());
    }

    private int getDividerWidth() {
        // An intrinsic width of -1, as a ColorDrawable reports, becomes 1px here as well.
        return Math.max(1, mDivider.getIntrinsicWidth());
    }
}
