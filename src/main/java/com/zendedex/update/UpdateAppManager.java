/*
 * Sends the app's version name and channel to the update URL by GET or POST through
 * UpdateAppHttpUtil, parses the reply with ResultParse, and checks the returned version with
 * isNewer. A newer version opens a dialog. Its confirm button starts download, which shows a
 * progress dialog fed by the download callbacks and, once the file is saved, hands it to install.
 * All settings come from the Builder and are fixed when build() runs.
 */
package com.zendedex.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zendedex.beans.AppUpdateBean;
import com.zendedex.http.ResultParse;
import com.zendedex.library.app.DAppInfo;
import com.zendedex.library.app.DLog;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 版本更新：把当前版本发给检查更新的地址，服务器给出的版本比当前新时弹窗提示，
 * 用户选择更新后把安装包下载到targetPath，下载完成后打开系统安装界面.
 * 用Builder设置参数，build()后调用update()开始检查.
 */
public class UpdateAppManager {

    private static final String TAG = "UpdateAppManager";

    private Activity mActivity;
    private UpdateAppHttpUtil mHttpManager;
    private String mUpdateUrl;
    private boolean isPost;
    private String mTargetPath;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.activity;
        mHttpManager = builder.httpManager;
        mUpdateUrl = builder.updateUrl;
        isPost = builder.isPost;
        mTargetPath = builder.targetPath;
    }

    public static class Builder {
        private Activity activity;
        private UpdateAppHttpUtil httpManager;
        private String updateUrl;
        private boolean isPost;
        private String targetPath;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(UpdateAppHttpUtil httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /**
         * 检查更新是否用POST请求，否则GET
         */
        public Builder setPost(boolean post) {
            isPost = post;
            return this;
        }

        /**
         * 安装包的保存目录
         */
        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }

    /**
     * 检查更新，有新版本时提示
     */
    public void update() {
        Map<String, String> params = new HashMap<>();
        params.put("version", DAppInfo.appVersionName);
        params.put("channel", Utils.getChannel(mActivity));
        UpdateAppHttpUtil.Callback callback = new UpdateAppHttpUtil.Callback() {
            @Override
            public void onResponse(String result) {
                ResultParse parse = new ResultParse(result);
                // A reply marked as failed is only logged; the user sees nothing.
                if (!parse.isSuccess()) {
                    DLog.i(TAG, "check update: " + parse.getMsg());
                    return;
                }
                AppUpdateBean bean = parse.parseAppUpdateBean();
                // No dialog appears unless the server version is strictly newer; an equal version
                // gives false.
                if (bean != null && isNewer(bean.getVersionName(), DAppInfo.appVersionName)) {
                    showUpdateDialog(bean);
                }
            }

            @Override
            public void onError(String error) {
                DLog.i(TAG, "check update failed: " + error);
            }
        };
        // isPost from the Builder picks the request method; both methods send the same version and
        // channel parameters.
        if (isPost) {
            mHttpManager.asyncPost(mUpdateUrl, params, callback);
        } else {
            mHttpManager.asyncGet(mUpdateUrl, params, callback);
        }
    }

    /**
     * 按"."分段逐段比较版本号，如"1.10.0"比"1.9.2"新
     */
    static boolean isNewer(String remote, String local) {
        // An empty remote version never counts as newer, while an empty local version makes any
        // non-empty remote one newer.
        if (TextUtils.isEmpty(remote)) {
            return false;
        }
        if (TextUtils.isEmpty(local)) {
            return true;
        }
        String[] remoteParts = remote.split("\\.");
        String[] localParts = local.split("\\.");
        // Runs over the longer list and treats missing parts as 0, so "2.0" and "2.0.0" compare
        // equal. For "1.10.0" against "1.9.2", the first parts tie and 10 > 9 decides.
        for (int i = 0; i < Math.max(remoteParts.length, localParts.length); i++) {
            int remotePart = i < remoteParts.length ? toInt(remoteParts[i]) : 0;
            int localPart = i < localParts.length ? toInt(localParts[i]) : 0;
            if (remotePart != localPart) {
                return remotePart > localPart;
            }
        }
        return false;
    }

    private static int toInt(String s) {
        try {
            // Non-digits are stripped first, so "3-beta" reads as 3. A part left empty, or too
            // long for an int, throws NumberFormatException and counts as 0.
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showUpdateDialog(final AppUpdateBean bean) {
        // A finishing Activity cannot host a new dialog, so the prompt is dropped.
        if (mActivity.isFinishing()) {
            return;
        }
        StringBuilder msg = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getSize())) {
            msg.append("新版本大小：").append(bean.getSize()).append("\n\n");
        }
        if (!TextUtils.isEmpty(bean.getUpdateLog())) {
            msg.append(bean.getUpdateLog());
        }
        // For a forced update, the back key and outside taps do not dismiss the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle("是否升级到" + bean.getVersionName() + "版本？")
                .setMessage(msg.toString())
                .setCancelable(!bean.isForce())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(bean);
                    }
                });
        // 强制更新时不能跳过
        if (!bean.isForce()) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download(final AppUpdateBean bean) {
        String url = bean.getDownloadUrl();
        // Uses the text after the last "/", e.g. ".../app-release.apk" gives "app-release.apk".
        // With no "/" at all, lastIndexOf is -1 and the whole URL is used.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        // A name that does not end in ".apk", such as "download?id=3", is replaced by one built
        // from the version, e.g. "zendedex_2.1.0.apk".
        if (TextUtils.isEmpty(fileName) || !fileName.endsWith(".apk")) {
            fileName = "zendedex_" + bean.getVersionName() + ".apk";
        }
        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载新版本");
        progressDialog.setMax(100);
        // Not cancelable, so the user waits until onResponse or onError dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        mHttpManager.download(url, mTargetPath, fileName, new UpdateAppHttpUtil.FileCallback() {
            @Override
            public void onProgress(float progress, long total) {
                // A progress of 0.456 becomes 46 on the 0–100 scale set by setMax.
                progressDialog.setProgress(Math.round(progress * 100));
            }

            @Override
            public void onResponse(File file) {
                progressDialog.dismiss();
                install(file, bean.getDownloadUrl());
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                ToastUtils.toastShort("下载失败，请稍后重试");
            }
        });
    }

    /**
     * 打开系统安装界面；打不开时交给浏览器下载
     */
    private void install(File apk, String url) {
        // Any exception while opening the installer, for example when no activity handles the
        // package MIME type, falls back to opening the download URL in whatever app handles it.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        } catch (Exception e) {
            DLog.printStackTrace(e);
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(it);
        }
    }
}
