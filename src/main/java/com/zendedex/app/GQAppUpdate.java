/*
 * Static helpers for app updates. One builds and runs an UpdateAppManager that posts to a fixed
 * update endpoint and saves to the external storage root. The other checks a list of runtime
 * permissions.
 */
package com.zendedex.app;

import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import com.zendedex.update.UpdateAppHttpUtil;
import com.zendedex.update.UpdateAppManager;

public class GQAppUpdate {
    private final static int MY_PERMISSION_REQUEST_CODE = 10000;

    public static void checkUpdate(BaseActivity activity,boolean isPromptlyUpdate) {
        String targetPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        new UpdateAppManager.Builder()
                .setActivity(activity)
                .setHttpManager(new UpdateAppHttpUtil())
                .setUpdateUrl("http://192.168.1.127:8082/checkUpdate")
                .setPost(true)//是否post请求
                .setTargetPath(targetPath)
                .build()
                .update();
    }

    public static boolean checkPermissionAllGranted(BaseActivity mActivity, String[] permissions) {
        // Returns false at the first permission not granted. An empty array yields true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
