/*
 * Adds spacing between the items of a grid list: each column gives up the same width for its gaps,
 * and the outer edges get none.
 */
package com.zendedex.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距：spanCount 列，列与列、行与行之间都隔 space 像素，外边缘不留白，各列一样宽。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // 每列左右留白之和相同，所以各列等宽
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Items in the first row get no top offset; every later row sits space pixels below the
        // one above.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
