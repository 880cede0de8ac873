package com.zendedex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.zendedex.app.LoginUtility;
import com.zendedex.library.app.DAppInfo;
import com.zendedex.library.app.DApplication;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.service.ImageObserver;
import com.zendedex.utils.ACache;
import com.zendedex.utils.FileCachUtils;
import com.zendedex.utils.Utils;

import org.litepal.LitePal;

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
        app = this;
        chanelName = Utils.getChannel(this);

        // 本地存储目录: cache、temp、log、image
        FileCachUtils.initCache(this);
        aCache = ACache.get(this);

        DApplication dApplication = new DApplication();
        dApplication.setDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        dApplication.onCreate(this);
        dApplication.initCrashHandler(this, FileCachUtils.getLogPath());
        dApplication.initImageDownloader(this, FileCachUtils.getCachePath());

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
     * 关闭全部打开的界面，退出应用
     */
    public void destory() {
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
        Uri.Builder builder = new Uri.Builder()
                .appendQueryParameter("version", DAppInfo.appVersionName)
                .appendQueryParameter("resource", "Android")
                .appendQueryParameter("sysVersion", DAppInfo.sysVerison)
                .appendQueryParameter("uuid", DAppInfo.deviceId)
                .appendQueryParameter("deviceType", DAppInfo.deviceModel)
                .appendQueryParameter("gqchannel", chanelName);
        String token = PreferenceUtils.getString(this, "user_token");
        if (LoginUtility.isLogin() && !TextUtils.isEmpty(token)) {
            builder.appendQueryParameter("token", token);
        }
        return builder.build().toString();
    }
}
