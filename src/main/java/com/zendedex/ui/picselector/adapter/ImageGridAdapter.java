/*
 * Backs the picker grid: with showCamera, position 0 is a camera cell and image positions are
 * shifted by one, otherwise positions map straight to mImages. Selection lives in mSelectedImages,
 * matched with contains so Image.equals decides, and is drawn as a checkmark and mask only in
 * multi mode. The fragment supplies images with setData, selection with setSelectedPaths, the grid
 * with setGridView for in-place redraws, and the cell size once layout is known.
 */
package com.zendedex.ui.picselector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zendedex.R;
import com.zendedex.beans.mps.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择的网格: 显示相机时第一格是拍照，其余是图片；多选时图片上显示选中标记
 */
public class ImageGridAdapter extends BaseAdapter {

    /**
     * Two view types make the list recycle camera and image cells separately, so a recycled camera
     * cell is never handed to an image position.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_NORMAL = 1;

    private Context mContext;
    private LayoutInflater mInflater;
    private boolean showCamera;
    private boolean multiMode = true;
    private List<Image> mImages = new ArrayList<>();
    /**
     * Kept apart from mImages, so it survives setData and can hold images absent from the current
     * list.
     */
    private List<Image> mSelectedImages = new ArrayList<>();
    private GridView mGridView;
    /**
     * Stays 0 until setItemSize runs; until then cells keep their layout's own size.
     */
    private int mItemSize;

    public ImageGridAdapter(Context context, boolean showCamera) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.showCamera = showCamera;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setGridView(GridView gridView) {
        mGridView = gridView;
    }

    /**
     * 设置网格显示的图片，选中标记保留
     */
    public void setData(List<Image> images) {
        mImages = images == null ? new ArrayList<Image>() : images;
        notifyDataSetChanged();
    }

    /**
     * 按路径标记已选中的图片
     */
    public void setSelectedPaths(ArrayList<String> paths) {
        // Lookup searches only mImages, so setData must run first; paths with no match are
        // skipped.
        mSelectedImages.clear();
        for (String path : paths) {
            Image image = getImageByPath(path);
            if (image != null) {
                mSelectedImages.add(image);
            }
        }
        notifyDataSetChanged();
    }

    private Image getImageByPath(String path) {
        for (Image image : mImages) {
            // Matching ignores case and the first match wins.
            if (image.path.equalsIgnoreCase(path)) {
                return image;
            }
        }
        return null;
    }

    public List<Image> getSelectedImages() {
        // The live list is returned, so callers see later toggles.
        return mSelectedImages;
    }

    /**
     * 切换一张图片的选中状态，position为它在网格中的位置
     */
    public void toggleSelected(Image image, int position) {
        if (mSelectedImages.contains(image)) {
            mSelectedImages.remove(image);
        } else {
            mSelectedImages.add(image);
        }
        if (mGridView != null) {
            // getChildAt takes an index among visible children, hence the subtraction; position 20
            // with first visible 15 redraws child 5. An off-screen cell gives null and falls back
            // to a full refresh.
            View item = mGridView.getChildAt(position - mGridView.getFirstVisiblePosition());
            if (item != null) {
                bindIndicator(item, image);
                return;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 格子的边长(px)，由网格宽度和列数算出
     */
    public void setItemSize(int size) {
        // An unchanged size skips a needless full redraw.
        if (mItemSize == size) {
            return;
        }
        mItemSize = size;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? TYPE_CAMERA : TYPE_NORMAL;
    }

    @Override
    public int getCount() {
        // The camera cell adds one to the count.
        return showCamera ? mImages.size() + 1 : mImages.size();
    }

    /**
     * 相机格返回null
     */
    @Override
    public Image getItem(int position) {
        if (showCamera) {
            // Example: position 1 returns mImages.get(0).
            return position == 0 ? null : mImages.get(position - 1);
        }
        return mImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.mps_list_item_camera, parent, false);
            }
        } else {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.mps_list_item_image, parent, false);
            }
            Image image = getItem(position);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
            // Every bind reloads through Glide, so a recycled cell shows the new image.
            Glide.with(mContext).load(new File(image.path)).centerCrop().into(imageView);
            bindIndicator(convertView, image);
        }
        if (mItemSize > 0) {
            // Replacing the layout params makes each cell a square of the computed size.
            convertView.setLayoutParams(new AbsListView.LayoutParams(mItemSize, mItemSize));
        }
        return convertView;
    }

    private void bindIndicator(View item, Image image) {
        View indicator = item.findViewById(R.id.checkmark);
        View mask = item.findViewById(R.id.mask);
        boolean selected = mSelectedImages.contains(image);
        // In single mode both the checkmark and the mask are hidden.
        indicator.setVisibility(multiMode ? View.VISIBLE : View.GONE);
        indicator.setSelected(selected);
        mask.setVisibility(multiMode && selected ? View.VISIBLE : View.GONE);
    }
}
