/*
 * Lays out up to nine images as square cells in a grid. setImagesData picks the column and row
 * counts and creates or reuses one ImageView per image through the adapter, then onMeasure sizes
 * the cells and onLayout places them. Cell size is always a third of the inner width minus two
 * gaps, even when only two columns are used, so four images form a 2x2 block narrower than the
 * view. setAdapter must be called before setImagesData, since creating and showing images both go
 * through the adapter.
 */
package com.zendedex.view.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：最多9张，每行3格（正好4张时排成2x2），格子为正方形，格子之间留 gap 像素。
 * 只有1张时占两格宽。没有图片时隐藏。
 */
public class NineGridImageView<T> extends ViewGroup {

    private static final int MAX_SIZE = 9;
    private static final int MAX_COLUMNS = 3;

    /**
     * Pixels between neighbouring cells, across and down; they are also subtracted when the cell
     * size is computed.
     */
    private int mGap;
    private int mRowCount;
    private int mColumnCount;
    private int mGridSize;
    /**
     * ImageViews kept by position across calls, so each one keeps its click listeners and is
     * reused for later data.
     */
    private List<ImageView> mImageViewList = new ArrayList<>();
    private List<T> mImgDataList;
    private NineGridImageViewAdapter<T> mAdapter;

    public NineGridImageView(Context context) {
        super(context);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setGap(int gap) {
        mGap = gap;
        requestLayout();
    }

    /**
     * 设置图片数据，多于9张只显示前9张。
     *
     * @param spanType 0：普通九宫格（本控件只有这一种排法）
     */
    public void setImagesData(List<T> lists, int spanType) {
        // A null or empty list only hides the view; the previous children and data stay in place.
        if (lists == null || lists.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (lists.size() > MAX_SIZE) {
            lists = lists.subList(0, MAX_SIZE);
        }
        int size = lists.size();
        // Example: 4 images give 2 columns and (4+1)/2 = 2 rows; 5 give 3 columns and (5+2)/3 = 2
        // rows; 1 gives 1 column and 1 row.
        mColumnCount = size == 4 ? 2 : Math.min(size, MAX_COLUMNS);
        mRowCount = (size + mColumnCount - 1) / mColumnCount;

        mImgDataList = lists;
        // Children are cleared and added again so a shorter list drops the extra cells, while the
        // cached views beyond size stay in mImageViewList.
        removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView imageView = getImageView(i);
            addView(imageView, generateDefaultLayoutParams());
            mAdapter.onDisplayImage(getContext(), imageView, lists.get(i));
        }
        requestLayout();
    }

    private ImageView getImageView(final int position) {
        if (position < mImageViewList.size()) {
            return mImageViewList.get(position);
        }
        final ImageView imageView = mAdapter.generateImageView(getContext());
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the view is made, but mImgDataList is read at click time,
                // so the click passes the current data.
                mAdapter.onItemImageClick(getContext(), imageView, position, mImgDataList);
            }
        });
        imageView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return mAdapter.onItemImageLongClick(getContext(), imageView, position, mImgDataList);
            }
        });
        mImageViewList.add(imageView);
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        int height = 0;
        if (mImgDataList != null && !mImgDataList.isEmpty()) {
            // Example: with an inner width of 300 and a gap of 6, each cell is (300 - 12) / 3 =
            // 96. A single image then gets 96 * 2 + 6 = 198, the width of two cells and their gap.
            mGridSize = (totalWidth - mGap * (MAX_COLUMNS - 1)) / MAX_COLUMNS;
            if (mImgDataList.size() == 1) {
                mGridSize = mGridSize * 2 + mGap;
            }
            // With 5 images and the numbers above, the height is 96 * 2 + 6 = 198 plus the top and
            // bottom padding.
            height = mGridSize * mRowCount + mGap * (mRowCount - 1) + getPaddingTop() + getPaddingBottom();
            int childSpec = MeasureSpec.makeMeasureSpec(mGridSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(childSpec, childSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mImgDataList == null) {
            return;
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Cell i goes to row i / columns and column i % columns. With 4 images in 2 columns,
            // index 2 lands at row 1, column 0.
            int rowNum = i / mColumnCount;
            int columnNum = i % mColumnCount;
            int left = (mGridSize + mGap) * columnNum + getPaddingLeft();
            int top = (mGridSize + mGap) * rowNum + getPaddingTop();
            child.layout(left, top, left + mGridSize, top + mGridSize);
        }
    }
}
