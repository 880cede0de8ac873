/*
 * Empties the app's shared preferences folder by deleting each entry listed under
 * dataDir/shared_prefs. A missing or non-directory path does nothing, and delete results are not
 * checked.
 */
package com.zendedex.utils;

import android.content.Context;

import java.io.File;

/**
 * 本应用数据清除管理
 */
public class DataCleanManagerUtils {

    /**
     * 清除本应用SharedPreference(/data/data/包名/shared_prefs)下的文件
     *
     * @param context 上下文
     */
    public static void cleanSharedPreference(Context context) {
        deleteFilesByDirectory(new File(context.getApplicationInfo().dataDir, "shared_prefs"));
    }

    /**
     * 删除目录下的文件，只删文件，不处理子目录
     */
    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            // listFiles returns null on an I/O error, which is treated as nothing to delete.
            if (files == null) {
                return;
            }
            for (File item : files) {
                item.delete();
            }
        }
    }
}
