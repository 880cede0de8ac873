/*
 * Sets up process-wide services once when the application starts. The instance is stored in the
 * static app field so getInstance and getContext can hand it out. onCreate then sets up cache
 * directories and the object cache, configures DApplication with the debug flag, crash log and
 * image loading, and routes network image URLs for both Universal Image Loader and Glide through
 * OkHttpUtil.backendUrl. It also initialises LitePal and registers a screenshot observer.
 * Activities add and remove themselves from a shared list so destory can finish all of them, and
 * getBaseParams builds the query string for H5 pages.
 */
package com.zendedex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.HttpUrlGlideUrlLoader;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.zendedex.app.LoginUtility;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.library.app.DAppInfo;
import com.zendedex.library.app.DApplication;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.service.ImageObserver;
import com.zendedex.utils.ACache;
import com.zendedex.utils.FileCachUtils;
import com.zendedex.utils.Utils;

import org.litepal.LitePal;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序: 初始化本地存储目录、应用信息、崩溃日志、图片加载和截屏监听，并记录打开的界面.
 */
public class MApplication extends Application {

    /**
     * 应用程序实例，onCreate时设置
     */
    public static MApplication app;

    /**
     * 本地对象缓存
     */
    public static ACache aCache;

    /**
     * 渠道名(AndroidManifest中meta-data的UMENG_CHANNEL，没有时为"")
     */
    public static String chanelName = "";

    /**
     * 已打开的界面，destory时全部关闭
     */
    private List<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set straight after super.onCreate, so every later step here, and any caller of
        // getInstance or getContext, gets this instance; before onCreate both return null.
        app = this;
        chanelName = Utils.getChannel(this);

        // 本地存储目录: cache、temp、log、image
        FileCachUtils.initCache(this);
        aCache = ACache.get(this);

        DApplication dApplication = new DApplication();
        // The debuggable bit of the installed application flags decides debug mode, so a release
        // build without that bit gives false.
        dApplication.setDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        dApplication.onCreate(this);
        // The log path comes from the directories that FileCachUtils.initCache prepared above.
        dApplication.initCrashHandler(this, FileCachUtils.getLogPath());
        // 图片地址也经OkHttpUtil.backendUrl换主机(Universal Image Loader和Glide)
        dApplication.initImageDownloader(this, FileCachUtils.getCachePath(), new BaseImageDownloader(this) {
            @Override
            protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                // Only the network branch is overridden, so the URI is rewritten just before the
                // default HTTP fetch; other URI schemes go through BaseImageDownloader's other
                // stream methods unchanged.
                return super.getStreamFromNetwork(OkHttpUtil.backendUrl(imageUri), extra);
            }
        });
        // Replaces Glide's GlideUrl-to-InputStream loader; the fetcher gets a new GlideUrl built
        // only from the rewritten string, so headers set on the original model are not carried
        // over.
        Glide.get(this).register(GlideUrl.class, InputStream.class, new HttpUrlGlideUrlLoader.Factory() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                return new HttpUrlGlideUrlLoader() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
                        return super.getResourceFetcher(new GlideUrl(OkHttpUtil.backendUrl(model.toStringUrl())), width, height);
                    }
                };
            }
        });

        // 本地数据库(比赛缓存)
        LitePal.initialize(this);

        // 截屏后生成分享图
        new ImageObserver(this, new Handler()).register();
    }

    public static MApplication getInstance() {
        return app;
    }

    public static Context getContext() {
        return app;
    }

    /**
     * 记录打开的界面
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 界面销毁后不再记录
     */
    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭全部打开的界面，退出应用
     */
    public void destory() {
        // Activities that are already finishing are skipped. The list is cleared afterwards, so
        // references are dropped even if removeActivity is never called for them.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * H5页面地址后面附加的公共参数: 版本、系统、设备和登录用户的token，以"?"开头
     */
    public String getBaseParams() {
        // The builder has no scheme or path, so toString gives just
        // "?version=...&resource=Android&..." with values percent-encoded, ready to append to a
        // page address.
        Uri.Builder builder = new Uri.Builder()
                .appendQueryParameter("version", DAppInfo.appVersionName)
                .appendQueryParameter("resource", "Android")
                .appendQueryParameter("sysVersion", DAppInfo.sysVerison)
                .appendQueryParameter("uuid", DAppInfo.deviceId)
                .appendQueryParameter("deviceType", DAppInfo.deviceModel)
                .appendQueryParameter("gqchannel", chanelName);
        String token = PreferenceUtils.getString(this, "user_token");
        // The token is added only when the user is logged in and a non-empty token is stored; a
        // stale token left after logout is not sent.
        if (LoginUtility.isLogin() && !TextUtils.isEmpty(token)) {
            builder.appendQueryParameter("token", token);
        }
        return builder.build().toString();
    }
}
