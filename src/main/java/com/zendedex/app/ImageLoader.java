/*
 * Both static methods pass the same arguments to ImageLoadDisplay.displayHead, so load and
 * loadImage behave the same.
 */
package com.zendedex.app;

import android.widget.ImageView;

/**
 * 旧版的图片显示入口，交给ImageLoadDisplay
 */
public class ImageLoader {

	/**
	 * 显示头像，加载中和失败时显示defaultRes
	 */
	public static void loadImage(ImageView imageView, String url, int defaultRes) {
		ImageLoadDisplay.displayHead(imageView, url, defaultRes);
	}

	public static void load(ImageView imageView, String url, int defaultRes) {
		ImageLoadDisplay.displayHead(imageView, url, defaultRes);
	}
}
