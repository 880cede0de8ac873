/*
 * Started service that downloads an APK through the system DownloadManager and opens the installer
 * when the download completes. onStartCommand reads the name, url and desc extras and calls
 * initDownManager. That method enqueues a request and registers a completion receiver only while
 * manager is null. The receiver looks up the finished file, starts the package installer or falls
 * back to opening a web page, then clears manager and stops the service. onDestroy unregisters the
 * receiver.
 */
package com.zendedex.app;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import com.zendedex.library.app.DLog;

public class DAppUpdateService extends Service {
    private DownloadManager manager;
    private DownloadCompleteReceiver receiver;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DLog.i("DAppUpdateService","onStartCommand");
        // A null intent, which a restarted service can receive, is ignored.
        if (null != intent) {
            initDownManager(intent.getStringExtra("name"),intent.getStringExtra("url"),intent.getStringExtra("desc"));
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        DLog.i("DAppUpdateService","onBind");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DLog.i("DAppUpdateService","onCreate");

    }

    @Override
    public void onDestroy() {
        if (null != receiver) {
            // Unregistered only if initDownManager created it.
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        DLog.i("DAppUpdateService","onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * 初始化下载器
     */
    public void initDownManager(String name,String url,String desc) {
        // manager also acts as a busy flag. While a download is pending, further start requests
        // are dropped, and installAPK resets it to null afterwards.
        if (manager == null) {
            manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            receiver = new DownloadCompleteReceiver();

            //设置下载地址
            DownloadManager.Request down = new DownloadManager.Request(Uri.parse(url));

            // 设置允许使用的网络类型，这里是移动网络和wifi都可以
            down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);

            // 下载时，通知栏显示途中
            down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

            // 显示下载界面
            down.setVisibleInDownloadsUi(true);

            // 设置下载后文件存放的位置
            down.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, getApkName(url));

            // 设置下载文件的标题
            down.setTitle(name);
            // 设置下载的描述
            if (!TextUtils.isEmpty(desc)) {
                // The description is left unset for a null or empty desc.
                down.setDescription(desc);
            }


            // 将下载请求加入下载队列
            manager.enqueue(down);

            // 注册广播接收者，监听下载状态
            registerReceiver(receiver,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    /**
     * Takes the text after the last '/' as the file name. If that is empty or lacks '.apk', the
     * current millisecond count followed by '.apk' is used, and spaces are removed. For example,
     * 'files/my app.apk' gives 'myapp.apk', while a URL ending in '/' gives a time-based name.
     */
    private String getApkName(String url) {
        String fileName = null;
        fileName = url.substring(url.lastIndexOf("/") + 1);
        if (TextUtils.isEmpty(fileName) || fileName.indexOf(".apk") == -1) {
            fileName = System.currentTimeMillis() +".apk";
        }
        return fileName.replaceAll(" ","");
    }

    /**
     * 广播接受者，下载完成后自动安装
     *
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The finished download's id, defaulting to 0, is turned into a URI for the downloaded
            // file, which goes to the installer.
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // 获取下载的文件id
                long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                installAPK(manager.getUriForDownloadedFile(downId));
            }
        }

        /**
         * 安装APK
         *
         * @param fileUri
         */
        private void installAPK(Uri fileUri) {
            if (null != fileUri) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // Views the file with the APK MIME type. FLAG_ACTIVITY_NEW_TASK is needed
                    // because the activity is started from a service context.
                    intent.setDataAndType(fileUri,
                            "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    // If the installer cannot be started, a fixed web page is opened instead.
                    Uri uri = Uri.parse("http://www.app-home.example/app");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                }
            }
            // Runs even when no file URI was returned, so each completion broadcast ends with the
            // service stopping.
            manager = null;
            stopSelf();
        }
    }
}
