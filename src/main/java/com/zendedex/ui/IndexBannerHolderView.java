/*
 * A banner page holder. createView makes one full-size ImageView and keeps it in a field, and
 * UpdateUI loads the item's picture into that same view, so createView must run before UpdateUI
 * for each holder.
 */
package com.zendedex.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.IndexNewsBean;

/**
 * 首页焦点图的一页：整页显示焦点新闻的图片，点击由轮播图的OnItemClickListener处理。
 */
public class IndexBannerHolderView implements Holder<IndexNewsBean> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, IndexNewsBean data) {
        ImageLoadDisplay.display(imageView, data.getPic());
    }
}
