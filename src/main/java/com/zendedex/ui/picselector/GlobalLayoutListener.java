/*
 * Computes a square cell size for the grid once it has a real width, passes it to the adapter,
 * then unregisters itself.
 */
package com.zendedex.ui.picselector;

import android.view.ViewTreeObserver;

/**
 * 网格布局完成后按宽度和列数算出格子大小(正方形)，只算一次
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final MultiPictureSelectFragment fragment;

    GlobalLayoutListener(MultiPictureSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        int width = fragment.gridView.getWidth();
        // Math.max keeps the division below from using a zero or negative column count.
        int columns = Math.max(1, fragment.gridView.getNumColumns());
        // Before layout the width is 0; returning without removing the listener waits for a later
        // layout pass.
        if (width <= 0) {
            return;
        }
        int spacing = fragment.gridView.getHorizontalSpacing();
        // Example: width 1080, 3 columns and spacing 6 give (1080 - 12) / 3 = 356 px per cell.
        fragment.imageAdapter.setItemSize((width - spacing * (columns - 1)) / columns);
        fragment.gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
