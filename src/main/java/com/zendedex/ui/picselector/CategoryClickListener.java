/*
 * Toggles the fragment's folder popup from the footer button; when opening, it anchors the popup
 * above the footer and scrolls the folder list near the current selection.
 */
package com.zendedex.ui.picselector;

import android.view.View;

/**
 * 底部"所有图片"按钮: 打开或关闭文件夹列表
 */
class CategoryClickListener implements View.OnClickListener {

    private final MultiPictureSelectFragment fragment;

    CategoryClickListener(MultiPictureSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.folderPopup.isShowing()) {
            fragment.folderPopup.dismiss();
        } else {
            // A y offset of the footer's height with bottom gravity places the popup's bottom edge
            // on top of the footer.
            fragment.folderPopup.showAtLocation(fragment.footer, android.view.Gravity.BOTTOM | android.view.Gravity.LEFT,
                    0, fragment.footer.getHeight());
            int index = fragment.folderAdapter.getSelectIndex();
            // One row above the selected folder stays in view: selection 3 scrolls to row 2, while
            // row 0 stays at 0.
            fragment.folderListView.setSelection(index == 0 ? index : index - 1);
        }
    }
}
