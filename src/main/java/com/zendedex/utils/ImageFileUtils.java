/*
 * Builds a path for a new camera photo under the DCIM/Camera folder on external storage, creating
 * the folder if it is absent; no file is written here.
 */
package com.zendedex.utils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 图片文件
 */
public class ImageFileUtils {

    /**
     * 生成拍照图片保存的文件(只生成路径，由相机写入)，位于外部存储的DCIM/Camera下
     */
    public static File createImageFile() {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM" + File.separator + "Camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Names have second precision, in the form IMG_yyyyMMdd_HHmmss.jpg.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return new File(dir, "IMG_" + timeStamp + ".jpg");
    }
}
