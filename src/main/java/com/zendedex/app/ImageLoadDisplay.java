package com.zendedex.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zendedex.MApplication;
import com.zendedex.R;
import com.zendedex.library.utils.FileUtils;
import com.zendedex.utils.FileCachUtils;
import com.zendedex.utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageLoadDisplay {

	/**
	 * URIs that have already faded in through AnimateFirstDisplayListener. Entries are only ever
	 * added, in onLoadingComplete, so each URI fades in at most once while the process lives.
	 */
	private static final List<String> displayedImages = Collections
			.synchronizedList(new LinkedList<String>());

	private static DisplayImageOptions headOptions = null;

	/**
	 * Resource id that the cached headOptions was built with; getHeadOptions compares against it
	 * to decide whether to rebuild.
	 */
	private static int headOptionsRes;

	private static DisplayImageOptions ballHeadOptions = null;

	public static DisplayImageOptions localOptions = null;

	public static DisplayImageOptions localRoundOptions = null;

	public static DisplayImageOptions netOptions = null;

	public static DisplayImageOptions netRoundOptions = null;

	public static DisplayImageOptions defRoundOptions = null;

	public static DisplayImageOptions netNoOptions = null;

	public enum DisplayMethod {
		NONE;
	}

	static final ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	/**
	 * 显示网络图片
	 * 
	 * @param imageView
	 * @param imgUrl
	 */
	public static void display(ImageView imageView, String imgUrl) {
		// A null or empty imgUrl does nothing, so the view keeps whatever it already shows.
		// Absolute http(s) URLs pass through unchanged; anything else is treated as a path on a
		// fixed image host, e.g. "/a/b.jpg" becomes that host followed by "/a/b.jpg".
		if (!TextUtils.isEmpty(imgUrl)) {
			if (imgUrl.startsWith("http://") || imgUrl.startsWith("https://")) {
				ImageLoader.getInstance().displayImage(imgUrl, imageView,
						getNetOptions());
			} else {
				ImageLoader.getInstance().displayImage(
						"http://www.images.example" + imgUrl, imageView,
						getNetOptions());
			}
		}
	}

	/**
	 * 渐变显示一张图片
	 * 
	 * @param imageView
	 * @param imgUrl
	 */
	public static void displayWithAnimation(ImageView imageView, String imgUrl) {
		// 区分本地还是网络
		if (!TextUtils.isEmpty(imgUrl) && !imgUrl.startsWith("http://")) {
			displayLocal(imageView, imgUrl);
		} else {
			ImageLoader.getInstance().displayImage(imgUrl, imageView,
					getNetOptions(), animateFirstListener);
		}
	}

	/**
	 * 显示一张图片
	 * 
	 * @param imageView
	 * @param imgUrl
	 * @param displayer
	 *            未使用
	 */
	public static void display(ImageView imageView, String imgUrl,
			DisplayMethod displayer) {
		// Same routing as displayWithAnimation but without the fade-in listener.
		if (!TextUtils.isEmpty(imgUrl) && !imgUrl.startsWith("http://")) {
			displayLocal(imageView, imgUrl);
		} else {
			ImageLoader.getInstance().displayImage(imgUrl, imageView,
					getNetOptions());
		}
	}

	/**
	 * 显示一张图片，不等待
	 * 
	 * @param imageView
	 * @param imgUrl
	 * @param displayer
	 */
	public static void displayNoWait(ImageView imageView, String imgUrl,
			DisplayMethod displayer) {
		// No emptiness or local-path check: the string goes to the loader as it is. The options
		// used set no placeholder, so nothing is shown while loading or on failure.
		ImageLoader.getInstance().displayImage(imgUrl, imageView,
				getNetNoOptions());
	}

	/**
	 * 显示头像
	 * 
	 * @param imageView
	 * @param imgUrl
	 */
	public static void displayHead(ImageView imageView, String imgUrl) {
		// Uses the large user icon as the loading, empty-URI and failure placeholder.
		displayHead(imageView, imgUrl, R.mipmap.ic_user_icon_big);
	}

	public static void displayHead(ImageView imageView, String imgUrl,
			int imgDefault) {
		// Passing different imgDefault values in turn rebuilds the shared head options on every
		// switch, because only the last resource is remembered.
		ImageLoader.getInstance().displayImage(imgUrl, imageView,
				getHeadOptions(imgDefault));
	}

	/**
	 * 显示球队头像
	 * 
	 * @param imageView
	 * @param imgUrl
	 */
	public static void displayBallHead(ImageView imageView, String imgUrl) {
		ImageLoader.getInstance().displayImage(imgUrl, imageView,
				getBallHeadOptions());
	}

	/**
	 * 显示图片(圆角)
	 * 
	 * @param imageView
	 * @param imgUrl
	 */
	public static void displayRound(ImageView imageView, String imgUrl) {
		if (!TextUtils.isEmpty(imgUrl) && !imgUrl.startsWith("http://")) {
			displayLocalRound(imageView, imgUrl);
		} else {
			ImageLoader.getInstance().displayImage(imgUrl, imageView,
					getNetRoundOptions());
		}
	}

	/**
	 * 显示图片(圆角)
	 * 
	 * @param imageView
	 * @param imgUrl
	 */
	public static void displayRound(ImageView imageView, String imgUrl,
			int cornerR) {
		// cornerR only affects network images; local paths use the 10-pixel radius from
		// getLocalRoundOptions.
		if (!TextUtils.isEmpty(imgUrl) && !imgUrl.startsWith("http://")) {
			displayLocalRound(imageView, imgUrl);
		} else {
			ImageLoader.getInstance().displayImage(imgUrl, imageView,
					getNetRoundOptions(cornerR));
		}
	}

	/**
	 * 显示本地图片
	 * 
	 * @param imageView
	 * @param imgUrl
	 */
	public static void displayLocal(ImageView imageView, String imgUrl) {

		// getLocalURL converts an absolute path into a file URI for the loader, while the
		// memory-cache probe below uses the raw imgUrl as its key.
		String url = getLocalURL(imgUrl);
		Bitmap bitMap = ImageLoader.getInstance().getMemoryCache().get(imgUrl);
		// A recycled bitmap can no longer be drawn, so it is treated like a cache miss and
		// reloaded.
		if (null != bitMap && !bitMap.isRecycled()) {
			imageView.setImageBitmap(bitMap);
		} else {
			ImageLoader.getInstance()
					.displayImage(url, imageView, getLocalOptions());
		}
	}

	/**
	 * 显示本地圆角图片
	 * 
	 * @param imageView
	 * @param imgUrl
	 */
	public static void displayLocalRound(ImageView imageView, String imgUrl) {

		String url = getLocalURL(imgUrl);
		Bitmap bitMap = ImageLoader.getInstance().getMemoryCache().get(imgUrl);
		if (null != bitMap && !bitMap.isRecycled()) {
			imageView.setImageBitmap(bitMap);
		} else {
			ImageLoader.getInstance().displayImage(url, imageView,
					getLocalRoundOptions());
		}
	}

	/**
	 * Skips the memory-cache probe and always goes through the loader, although the options it
	 * uses still cache in memory.
	 */
	public static void displayLocalNoCache(ImageView imageView, String imgUrl) {

		String url = getLocalURL(imgUrl);
		ImageLoader.getInstance()
				.displayImage(url, imageView, getLocalOptions());
	}

	public static String getLocalURL(String imgUrl) {
		String url = "";
		if (TextUtils.isEmpty(imgUrl)) {
			return url;
		} else {
			if (imgUrl.startsWith("/")) {
				url = "file://" + imgUrl;
			} else {
				url = imgUrl;
			}
		}
		return url;
	}

	/**
	 * 获取Option,头像
	 * 
	 * @param imgResource
	 * @return
	 */
	public static DisplayImageOptions getHeadOptions(int imgResource) {

		// Shared and rebuilt only when a different imgResource is requested.
		if (headOptions == null || headOptionsRes != imgResource) {

			headOptionsRes = imgResource;
			// The same resource serves as the loading, empty-URI and failure image. RGB_565 with
			// integer subsampling keeps each avatar's memory down, and EXIF orientation is
			// honoured.
			headOptions = new DisplayImageOptions.Builder()
					.cacheOnDisk(true)
					.showImageOnLoading(imgResource)
					.showImageOnLoading(imgResource)
					.showImageForEmptyUri(imgResource) // 设置图片Uri为空或是错误的时候显示的图片
					.showImageOnFail(imgResource) // 设置图片加载/解码过程中错误时候显示的图片
					.showImageOnFail(imgResource)
					.cacheOnDisk(true)
					.considerExifParams(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.cacheInMemory(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}
		return headOptions;
	}

	/**
	 * 获取Option,球队头像
	 * 
	 * @return
	 */
	public static DisplayImageOptions getBallHeadOptions() {

		if (ballHeadOptions == null) {

			// Every placeholder is the ball default image. Unlike the head options it takes no
			// resource argument, so it is built once and never rebuilt.
			ballHeadOptions = new DisplayImageOptions.Builder()
					.cacheOnDisk(true)
					.showImageOnLoading(R.mipmap.ic_ball_default)
					.showImageOnLoading(R.mipmap.ic_ball_default)
					.showImageForEmptyUri(R.mipmap.ic_ball_default)
					.showImageOnFail(R.mipmap.ic_ball_default)
					.showImageOnFail(R.mipmap.ic_ball_default)
					.cacheOnDisk(true)
					.considerExifParams(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.cacheInMemory(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}
		return ballHeadOptions;
	}

	/**
	 * 获取Option,本地图片
	 * 
	 * @return
	 */

	public static DisplayImageOptions getLocalOptions() {

		if (localOptions == null) {

			/* 解码设置 */
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// 压缩大小
			options.inSampleSize = 8;
			options.inJustDecodeBounds = false;

			// A transparent drawable fills every placeholder, so the view shows nothing until the
			// local file decodes. Decoding uses the BitmapFactory options above with power-of-two
			// downsampling.
			localOptions = new DisplayImageOptions.Builder()
					.cacheOnDisk(false)
					// 以下一项为加载的过程中及失败时显示的图片，可以换成loading图
					.showImageOnLoading(R.drawable.drawable_trans)
					.showImageOnFail(R.drawable.drawable_trans)
					.showImageForEmptyUri(R.drawable.drawable_trans)
					.considerExifParams(false)
					.cacheOnDisk(true)
					// 解码
					.decodingOptions(options)
					.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
					.cacheInMemory(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();

		}
		return localOptions;
	}

	/**
	 * 获取Option,本地圆角图片
	 * 
	 * @return
	 */
	public static DisplayImageOptions getLocalRoundOptions() {

		if (localRoundOptions == null) {

			/* 解码设置 */
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// 压缩大小
			options.inSampleSize = 8;
			options.inJustDecodeBounds = false;

			// Like localOptions, but rounds corners with a 10-pixel radius and uses integer rather
			// than power-of-two subsampling.
			localRoundOptions = new DisplayImageOptions.Builder()
					.cacheOnDisk(false)
					// 以下一项为加载的过程中及失败时显示的图片，可以换成loading图
					.showImageOnLoading(R.drawable.drawable_trans)
					.showImageOnFail(R.drawable.drawable_trans)
					.showImageForEmptyUri(R.drawable.drawable_trans)
					.considerExifParams(false)
					.cacheOnDisk(false)
					// 解码
					.decodingOptions(options)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.cacheInMemory(true)
					.displayer(new RoundedBitmapDisplayer(10))
					.bitmapConfig(Bitmap.Config.RGB_565).build();

		}
		return localRoundOptions;
	}

	/**
	 * 获取Option,网络图片
	 * 
	 * @return
	 */
	public static DisplayImageOptions getNetOptions() {

		if (netOptions == null) {
			// Shared by both display overloads and displayWithAnimation. Caches on disk and in
			// memory, with EXIF orientation applied.
			netOptions = new DisplayImageOptions.Builder()

					// 以下一项为加载的过程中及失败时显示的图片，可以换成loading图
					.showImageOnLoading(R.drawable.drawable_trans)
					.showImageOnLoading(R.drawable.drawable_trans)
					// 设置图片Uri为空或是错误的时候显示的图片
					.showImageForEmptyUri(R.drawable.drawable_trans)
					// 设置图片加载过程中错误时候显示的图片
					.showImageOnFail(R.drawable.drawable_trans)

					.showImageOnFail(R.drawable.drawable_trans)
					// 开启磁盘缓存
					.cacheOnDisk(true)
					.considerExifParams(true)
					// 解码
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.cacheInMemory(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}
		return netOptions;
	}

	/**
	 * 获取Option,网络圆角图片
	 * 
	 * @return
	 */
	public static DisplayImageOptions getNetRoundOptions() {

		if (netRoundOptions == null) {
			// Radius fixed at 10. This object is separate from defRoundOptions, which the cornerR
			// overload uses.
			netRoundOptions = new DisplayImageOptions.Builder()
					.cacheOnDisk(true)
					// 以下一项为加载的过程中及失败时显示的图片，可以换成loading图
					.showImageOnLoading(R.drawable.drawable_trans)
					// 设置图片Uri为空或是错误的时候显示的图片
					.showImageForEmptyUri(R.drawable.drawable_trans)
					// 设置图片加载过程中错误时候显示的图片
					.showImageOnFail(R.drawable.drawable_trans)
					.showImageOnFail(R.drawable.drawable_trans)
					.considerExifParams(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.cacheInMemory(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new RoundedBitmapDisplayer(10)).build();
		}
		return netRoundOptions;
	}

	/**
	 * 获取Option,网络圆角图片,圆角大小只在首次创建时生效
	 * 
	 * @return
	 */
	public static DisplayImageOptions getNetRoundOptions(int cornerR) {

		if (defRoundOptions == null) {
			// Example: a first call with 20 builds a radius of 20, and a later call with 5 still
			// returns the radius-20 options.
			defRoundOptions = new DisplayImageOptions.Builder()
					.cacheOnDisk(true)
					// 以下一项为加载的过程中及失败时显示的图片，可以换成loading图
					.showImageOnLoading(R.drawable.drawable_trans)
					// 设置图片Uri为空或是错误的时候显示的图片
					.showImageForEmptyUri(R.drawable.drawable_trans)
					// 设置图片加载过程中错误时候显示的图片
					.showImageOnFail(R.drawable.drawable_trans)
					.showImageOnFail(R.drawable.drawable_trans)
					.considerExifParams(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.cacheInMemory(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new RoundedBitmapDisplayer(cornerR)).build();
		}
		return defRoundOptions;
	}

	/**
	 * 获取Option,网络图片,无占位图
	 * 
	 * @return
	 */
	public static DisplayImageOptions getNetNoOptions() {

		if (netNoOptions == null) {
			// Sets no placeholders at all, only caching and decoding settings; displayNoWait
			// relies on this.
			netNoOptions = new DisplayImageOptions.Builder()
					.cacheOnDisk(true)

					.considerExifParams(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.cacheInMemory(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}
		return netNoOptions;
	}

	/**
	 * Looks the URL up as a key in the loader's disk cache. True therefore means a downloaded copy
	 * exists on disk, not that the string is a local path.
	 */
	public static boolean isLocalExit(String localUrl) {
		if (TextUtils.isEmpty(localUrl)) {
			return false;
		} else {
			File imgFile = ImageLoader.getInstance().getDiskCache()
					.get(localUrl);
			if (imgFile != null && imgFile.exists()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Copies a disk-cached download into the app's image directory and reports the outcome with a
	 * toast. An empty URL or a missing cache file gives the "not found" toast without copying.
	 */
	public static void saveLocal(String localUrl) {
		if (TextUtils.isEmpty(localUrl)) {
			ToastUtils.toastShort("图片不存在或被删除");
		} else {
			File imgFile = ImageLoader.getInstance().getDiskCache()
					.get(localUrl);
			if (imgFile != null && imgFile.exists()) {
				// The file name is the part after the last "/", with every "-secret" removed, e.g.
				// ".../p/abc-secret.jpg" is saved as "abc.jpg".
				String name = localUrl.substring(localUrl.lastIndexOf("/") + 1);
				String path = FileCachUtils.imageFile.getPath() + "/"
						+ name.replaceAll("-secret", "");
				try {
					FileUtils.copyFile(imgFile.getAbsolutePath(), path, null);
					ToastUtils.toastShort("图片保存成功");
					// Runs only after copyFile returned without throwing. The media-scan broadcast
					// lets the system gallery index the new file.
					Uri uri = Uri.parse("file://" + path);
					Intent broadcastIntent = new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
					MApplication.app.sendBroadcast(broadcastIntent);
				} catch (IOException e) {
					e.printStackTrace();
					ToastUtils.toastShort("保存失败，图片不存在或被删除");
				}
			} else {
				ToastUtils.toastShort("图片不存在或被删除");
			}
		}
	}

	/**
	 * Fades the view in over 500 ms the first time a URI finishes loading and records that URI;
	 * later loads of the same URI appear without the animation.
	 */
	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// A null bitmap records nothing, so a later successful load of that URI can still fade
			// in.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
