/*
 * Routes a grid tap either to the fragment's camera or to selectImage with the tapped image, the
 * picker mode given at construction and the grid position.
 */
package com.zendedex.ui.picselector;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击网格: 相机格拍照，图片格按模式选中(多选)或直接返回(单选)
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {

    private final MultiPictureSelectFragment fragment;
    private final int mode;

    GridItemClickListener(MultiPictureSelectFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the camera cell only while the adapter shows one; otherwise it is the
        // first image.
        if (fragment.imageAdapter.isShowCamera() && position == 0) {
            fragment.openCamera();
        } else {
            // The raw grid position is passed on because toggleSelected uses it to find the
            // visible cell to redraw.
            fragment.selectImage(fragment.imageAdapter.getItem(position), mode, position);
        }
    }
}
