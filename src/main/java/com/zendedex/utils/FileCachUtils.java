package com.zendedex.utils;

import android.content.Context;
import android.os.Environment;

import com.zendedex.library.utils.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * These static fields stay null until initCache runs. Before that, the getters return null and the
 * temp-file methods throw a NullPointerException.
 */
public class FileCachUtils {

	public static File cacheFile;
	public static File logFile;
	public static File tempFile;
	public static File imageFile;

	public static String appRoot;// APP存储根目录

	public static final String APP_PATH = "/zendedex/";// APP存储根路径

	public static final String APP_IMAGE = APP_PATH + "image/";

	public static final String APP_CACHE = APP_PATH + "cache/";// APP缓存路径

	public static final String APP_TEMP = APP_PATH + "temp/";// APP临时文件路径

	public static final String APP_LOG = APP_PATH + "log/";// 日志存储路径

	/** init all local cach file path */
	public static void initCache(Context context) {
		// External storage is used when available, otherwise the app's private files directory.
		// For example, with "/sdcard" as the root, cacheFile becomes "/sdcard/zendedex/cache/".
		String dataPath;
		// check the storage
		if (FileUtils.hasExternalStorage())
			dataPath = Environment.getExternalStorageDirectory() + "";
		else {
			// data file path
			dataPath = context.getFilesDir().getPath();
		}
		appRoot = dataPath + APP_PATH;
		cacheFile = new File(dataPath + APP_CACHE);
		tempFile = new File(dataPath + APP_TEMP);
		logFile = new File(dataPath + APP_LOG);
		imageFile = new File(dataPath + APP_IMAGE);
		FileUtils.mkdir(dataPath + APP_CACHE);
		FileUtils.mkdir(dataPath + APP_TEMP);
		FileUtils.mkdir(dataPath + APP_LOG);
		FileUtils.mkdir(dataPath + APP_IMAGE);
	}

	/**
	 * 获取日志存储的目录
	 * 
	 * return /zendedex/log/
	 */
	public static File getLogPath() {
		return logFile;
	}

	/**
	 * 获取缓存存储的目录
	 * 
	 * return /zendedex/cache/
	 */
	public static File getCachePath() {
		return cacheFile;
	}

	/**
	 * 临时图片文件
	 * 
	 * return /zendedex/temp/123456.jpg
	 */
	public static File getTempPicFile() {

		// The file name is the current time in milliseconds, so two calls within the same
		// millisecond return the same path. This method does not create the file.
		return new File(tempFile.getAbsolutePath() + "/"
				+ System.currentTimeMillis() + ".jpg");
	}

	public static File getTempZipFile() {
		File file = new File(tempFile.getAbsolutePath() + "/"
				+ System.currentTimeMillis() + ".zip");
		try {
			// If the file already exists, createNewFile returns false and the file is still
			// returned. Only an IOException produces null.
			file.createNewFile();
		} catch (IOException e) {
			return null;
		}
		return file;
	}

}
