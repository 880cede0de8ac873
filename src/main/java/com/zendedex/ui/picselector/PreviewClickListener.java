/*
 * Shows only the selected images in the grid and relabels the category button; picking a folder in
 * the popup brings back a full list.
 */
package com.zendedex.ui.picselector;

import android.view.View;

import com.zendedex.beans.mps.Image;

import java.util.ArrayList;

/**
 * 底部"预览"按钮: 网格只显示选中的图片，点"所有图片"里的文件夹再回到全部
 */
class PreviewClickListener implements View.OnClickListener {

    private final MultiPictureSelectFragment fragment;

    PreviewClickListener(MultiPictureSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A copy is shown so that deselecting here changes the selection without removing cells
        // from the grid.
        fragment.imageAdapter.setData(new ArrayList<Image>(fragment.imageAdapter.getSelectedImages()));
        fragment.categoryButton.setText("已选图片");
        // -1 matches no row, so no folder shows the indicator.
        fragment.folderAdapter.setSelectIndex(-1);
    }
}
