/*
 * Runs the same pick, crop and upload flow as the other picture managers, but reports through its
 * own IComplete with onCropPicComplete2 and onUploadComplete2. startSelectPicture opens the picker
 * with code 516 when read storage permission is held and otherwise requests it with code 8257. The
 * host passes its activity results to cutPicture: 516 crops the first picked image into a cache
 * file stored in the file field, and 6709 reports that file and uploads it on a background thread.
 * setActivity must come before cutPicture, selectPic or an upload.
 */
package com.zendedex.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 选取、看图片经验、上传图片经验的工具类
 */

public class PicAnalystManager2 {
    private Activity activity;
    /**
     * Default target, replaced by setUploadUrl.
     */
    private String upload_url = "https://mobile.example/oss/upload/pic";//后台不同接口的上传图片接口不同

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setUploadUrl(String upload_url) {
        this.upload_url = upload_url;
    }

    /**
     * @param activity
     * @Description: 权限检测
     */

    public void startSelectPicture(Activity activity) {
        // Checks against the passed activity. The result of the 8257 request is left to the host's
        // callbacks.
        String[] params = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(activity, params)) {
            //有权限
            if (activity != null) IntentUtils.choosePicture(activity, 516);
        } else {
            //没有权限
            if (activity != null) EasyPermissions.requestPermissions(activity, "获取系统相册", 8257, params);
        }
    }

    /**
     * @param requestCode
     * @param data
     * @Description: 获取图片以及裁剪图片(像素固定)
     */
    private File file;

    /**
     * Only codes 516 and 6709 do anything, and data is read only for 516.
     */
    public void cutPicture(int requestCode, Intent data) {
        switch (requestCode) {
            case 516:
                ArrayList<String> photos = data.getStringArrayListExtra("select_result");
                if (ListUtils.isEmpty(photos)) ToastUtils.toastShort("请选择上传图片");
                else {
                    // Only the first path is taken. The crop writes to a separate file in the cache
                    // directory, leaving the picked image untouched.
                    File source = new File(photos.get(0));
                    // Example: a source named IMG_1.jpg is cropped into crop_IMG_1.jpg in the
                    // cache directory, so the same name maps to the same path.
                    file = new File(activity.getCacheDir(), "crop_" + source.getName());
                    Uri destination = Uri.fromFile(file);
                    new Crop(Uri.fromFile(source)).output(destination).withAspect(100, 100).start(activity);
                }
                break;
            case 6709:
                // Relies on file having been set by a 516 call on this instance; without one it is
                // null and no upload is sent.
                if (iComplete != null) iComplete.onCropPicComplete2(file);//切图操作结束
                uploadFile(upload_url);
                break;
        }
    }

    /**
     * Opens the picker with the activity field and skips the permission check.
     */
    public void selectPic() {
        IntentUtils.choosePicture(activity, 516);
    }

    //上传图片文件
    private void uploadFile(final String url) {
        // The upload blocks on the network, so it runs on a new thread; file is read when that
        // thread starts work.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A missing file ends the thread silently, with no callback or toast.
                if (file != null && file.exists()) {
                    String response = OkHttpUtil.getInstance(activity).uploadFile(url, file);
                    final ResultParse parse = new ResultParse(response);
                    // Results are handed back on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (parse.isSuccess()) {
                                if (iComplete != null) iComplete.onUploadComplete2(parse);//图片上传结束
                            } else {
                                ToastUtils.toastShort(parse.getMsg());
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * A separate type from the other managers' IComplete. Its methods end in 2 so one class can
     * implement both, and it adds the EasyPermissions result handlers.
     */
    public interface IComplete extends EasyPermissions.PermissionCallbacks {
        void onCropPicComplete2(File file);

        @Override
        void onPermissionsDenied(int requestCode, List<String> perms);

        @Override
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onUploadComplete2(ResultParse parse);
    }

    /**
     * Optional. Both call sites check for null, and a failed upload still produces a toast.
     */
    private IComplete iComplete;

    public void setiComplete(IComplete iComplete) {
        this.iComplete = iComplete;
    }
}
