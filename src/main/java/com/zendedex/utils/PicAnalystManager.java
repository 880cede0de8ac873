/*
 * Drives a pick, crop and upload flow for one image on behalf of a host Activity.
 * startSelectPicture checks read storage permission, then either opens the picker with request
 * code 516 or asks for permission with code 8257; the host forwards its results to cutPicture. The
 * 516 branch starts a crop of the first picked image into a cache file kept in the file field. The
 * 6709 branch reports that file and uploads it to upload_url on a new thread, posting the parsed
 * result back to the UI thread. setActivity must be called before cutPicture, selectPic or an
 * upload, because they use the activity field.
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

public class PicAnalystManager {
    private Activity activity;
    /**
     * Default target; setUploadUrl replaces it for later uploads.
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
        // Uses the passed activity, not the field. This class never reacts to the 8257 permission
        // result, so the host must handle it.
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
     * Expects the host's activity-result request code and data. Codes other than 516 and 6709 are
     * ignored, and data is read only for 516.
     */
    public void cutPicture(int requestCode, Intent data) {
        switch (requestCode) {
            case 516:
                ArrayList<String> photos = data.getStringArrayListExtra("select_result");
                if (ListUtils.isEmpty(photos)) ToastUtils.toastShort("请选择上传图片");
                else {
                    // Only the first chosen path is used. The crop writes to a separate file in the
                    // cache directory, leaving the picked image untouched.
                    File source = new File(photos.get(0));
                    // Named after the source, e.g. IMG_1.jpg becomes crop_IMG_1.jpg, so a later
                    // pick with the same name reuses that path.
                    file = new File(activity.getCacheDir(), "crop_" + source.getName());
                    Uri destination = Uri.fromFile(file);
                    new Crop(Uri.fromFile(source)).output(destination).withAspect(100, 100).start(activity);
                }
                break;
            case 6709:
                // file is the path set by the 516 branch of this same instance. If that branch
                // never ran, file is null and the upload thread sends nothing.
                if (iComplete != null) iComplete.onCropPicComplete(file);//切图操作结束
                uploadFile(upload_url);
                break;
        }
    }

    /**
     * Opens the picker with no permission check, using the activity field.
     */
    public void selectPic() {
        IntentUtils.choosePicture(activity, 516);
    }

    //上传图片文件
    private void uploadFile(final String url) {
        // Network work runs off the main thread. The file field is read only when the thread runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If there is no cropped file, nothing is sent and neither a callback nor a toast
                // follows.
                if (file != null && file.exists()) {
                    String response = OkHttpUtil.getInstance(activity).uploadFile(url, file);
                    final ResultParse parse = new ResultParse(response);
                    // Callbacks and toasts are posted back to the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (parse.isSuccess()) {
                                if (iComplete != null) iComplete.onUploadComplete(parse);//图片上传结束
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
     * Host callbacks. The permission methods come from EasyPermissions, so an implementer supplies
     * crop, upload and permission handlers together.
     */
    public interface IComplete extends EasyPermissions.PermissionCallbacks {
        void onCropPicComplete(File file);

        @Override
        void onPermissionsDenied(int requestCode, List<String> perms);

        @Override
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onUploadComplete(ResultParse parse);
    }

    /**
     * May stay null. Both call sites check it, and a failed upload still shows the server message
     * as a toast.
     */
    private IComplete iComplete;

    public void setiComplete(IComplete iComplete) {
        this.iComplete = iComplete;
    }
}
