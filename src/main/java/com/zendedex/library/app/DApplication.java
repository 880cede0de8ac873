/*
 * A facade the host Application calls to set up the library: app info, the crash handler, the
 * debug flag and the shared ImageLoader. The methods are independent of one another. setDebug
 * changes both logging and how crashes are handled. initImageDownloader configures the ImageLoader
 * singleton, so it should run before any image is loaded.
 */
package com.zendedex.library.app;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.io.IOException;

/**
 * 管理Application对应的类.
 */
public class DApplication {

    /**
     * 系统初始化加载方法
     * @param application 应用程序
     */
    public void onCreate(Application application) {
        initApp(application);
    }

    /**
     * 初始化默认的应用程序
     * @param application
     */
    public void initApp(Application application) {
        // Fills DAppInfo from the application. CrashHandler reads DAppInfo.appVersionName when it
        // records a crash, so this should run first.
        DAppInfo.initAppInfo(application);
    }

    /**
     * 初始化默认的Crash异常
     * @param application 应用程序
     * @param logcat      日志文件路径
     */
    public void initCrashHandler(Application application, File logcat) {
        // Creates a new CrashHandler and installs it. Calling this twice puts the second handler
        // in front of the first, which becomes its previous handler.
        CrashHandler.getInstance().init(application,logcat);
    }

    /**
     * 初始化图片载入的缓存路径
     * @param downloader 取图片的下载器
     */
    public void initImageDownloader(Context context,File cache,ImageDownloader downloader) {
        // 设置缓存
        File cacheDir = cache;
        // Uses the given directory only when it exists and is a directory; otherwise it falls back
        // to the app's own cache directory.
        if (cacheDir == null || !cache.exists() || !cache.isDirectory()) {
            cacheDir = context.getCacheDir();
        }

        DiskCache diskCache;
        try {
            // An LRU disk cache capped at 50 * 1024 * 1024 = 52,428,800 bytes and 500 files, with
            // file names hashed from the image URI. If it cannot be opened, an unbounded cache in
            // the same directory is used instead.
            diskCache = new LruDiscCache(cacheDir, null, new HashCodeFileNameGenerator(), 50 * 1024 * 1024, 500);
        } catch (IOException e) {
            diskCache = new UnlimitedDiscCache(cacheDir);
        }

        // 设置配置参数
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800)
                // max width, max height，即保存的每个缓存文件的最大长宽
                .diskCacheExtraOptions(480, 800, null)
                // 设置缓存的详细信息
                .threadPoolSize(3)
                // 线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .diskCache(diskCache)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(500)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDecoder(new BaseImageDecoder(false))
                .imageDownloader(downloader)
                .build();

        // 关闭logs
        L.writeLogs(false);

        // ImageLoader 初始化
        ImageLoader.getInstance().init(config);
    }

    /**
     * 设置是否为debug测试状态
     * @param flag
     */
    public void setDebug(boolean flag){
        // The flag is static, so it applies to every later DLog call and crash from this point on.
        DAppConfig.setDebug(flag);
    }

}
