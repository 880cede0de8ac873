/*
 * Ties image loading and a date label to grid scrolling: any non-idle state pauses Glide requests
 * and shows timelineArea, and idle resumes them and hides it. While the label is visible, each
 * scroll step sets it to the added date of the first visible image.
 */
package com.zendedex.ui.picselector;

import android.widget.AbsListView;

import com.bumptech.glide.Glide;
import com.zendedex.beans.mps.Image;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 网格滑动: 滑动时暂停加载图片、在顶部显示第一张可见图片的日期，停下后继续加载并隐藏日期
 */
class GridScrollListener implements AbsListView.OnScrollListener {

    private final MultiPictureSelectFragment fragment;

    GridScrollListener(MultiPictureSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            Glide.with(view.getContext()).resumeRequests();
            fragment.timelineArea.setVisibility(android.view.View.GONE);
        } else {
            Glide.with(view.getContext()).pauseRequests();
            fragment.timelineArea.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A hidden label means the grid is idle, so there is nothing to update; an empty adapter
        // has no item to read.
        if (fragment.timelineArea.getVisibility() != android.view.View.VISIBLE || fragment.imageAdapter.getCount() == 0) {
            return;
        }
        // A first visible index equal to the count is pulled back by one so getItem stays in
        // range.
        int index = firstVisibleItem == fragment.imageAdapter.getCount() ? firstVisibleItem - 1 : firstVisibleItem;
        Image image = fragment.imageAdapter.getItem(index);
        // With the camera cell first visible getItem returns null and the label keeps its last
        // text. Example: a time of 86400 seconds becomes 86,400,000 ms, one day after the epoch,
        // formatted in the device's default time zone.
        if (image != null) {
            // DATE_ADDED是秒
            fragment.timelineArea.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(image.time * 1000L)));
        }
    }
}
