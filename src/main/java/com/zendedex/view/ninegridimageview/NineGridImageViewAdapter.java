package com.zendedex.view.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * 九宫格图片的显示与点击：T 为一张图片的数据（如图片地址）。
 */
public abstract class NineGridImageViewAdapter<T> {

    /**
     * 把 t 显示到 imageView 上（如用 Glide 加载）
     */
    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    /**
     * 点击第 index 张图片；list 是整组图片的数据
     */
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<T> list) {
    }

    /**
     * 长按第 index 张图片，返回 true 表示已处理
     */
    protected boolean onItemImageLongClick(Context context, ImageView imageView, int index, List<T> list) {
        return false;
    }

    /**
     * 生成格子里的 ImageView，默认按中心裁剪填满格子
     */
    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
