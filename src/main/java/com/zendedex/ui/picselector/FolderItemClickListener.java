/*
 * Switches the image grid to the tapped folder's images, with row 0 meaning every loaded image,
 * relabels the category button, scrolls the grid to the top and closes the popup.
 */
package com.zendedex.ui.picselector;

import android.view.View;
import android.widget.AdapterView;

import com.zendedex.beans.mps.Folder;

/**
 * 选择文件夹: 网格换成这个文件夹的图片("所有图片"为全部)，关闭文件夹列表
 */
class FolderItemClickListener implements AdapterView.OnItemClickListener {

    private final MultiPictureSelectFragment fragment;

    FolderItemClickListener(MultiPictureSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marking the row first keeps its indicator correct the next time the popup opens.
        fragment.folderAdapter.setSelectIndex(position);
        Folder folder = fragment.folderAdapter.getItem(position);
        // Only row 0 yields null, so this branch shows the fragment's full image list under the
        // fixed label.
        if (folder == null) {
            fragment.imageAdapter.setData(fragment.images);
            fragment.categoryButton.setText("所有图片");
        } else {
            fragment.imageAdapter.setData(folder.images);
            fragment.categoryButton.setText(folder.name);
        }
        fragment.gridView.smoothScrollToPosition(0);
        fragment.folderPopup.dismiss();
    }
}
