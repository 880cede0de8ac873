/*
 * Lets the banner load its images with Glide into plain ImageViews that it creates.
 */
package com.zendedex.newversion.ui.find.view.fragment;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner  图片加载
 * 继承了 ImageLoader类的 图片加载
 */
  public class GlideImageLoader extends ImageLoader {
      /**
       * 这里传入路径为String 类型的数据。
       */
      @Override
      public void displayImage(Context context, Object path, ImageView imageView) {
          // Every path must be a String; any other object makes this cast throw
          // ClassCastException.
          Glide.with(context).load((String) path).into(imageView);
      }

      @Override
      public ImageView createImageView(Context context) {
          return new ImageView(context);
      }
  }
