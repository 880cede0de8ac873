/*
 * File helpers for checking external storage, creating directories and copying a file with
 * progress callbacks. copyFile streams 8 KB chunks and closes both streams even when the copy
 * fails.
 */
package com.zendedex.library.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 复制进度回调
     */
    public interface CopyListener {
        void onProgress(long copied, long total);
    }

    /**
     * 外部存储是否可用
     */
    public static boolean hasExternalStorage() {
        // Only the mounted state counts; read-only media reports a different state and gives
        // false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 创建目录(包括父目录)
     * @return 目录已存在或创建成功时为true
     */
    public static boolean mkdir(String path) {
        File dir = new File(path);
        // The short circuit skips mkdirs when the directory exists. A regular file at the path
        // makes both checks false.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * 复制文件，目标文件已存在时覆盖
     * @param listener 复制进度回调，可为null
     */
    public static void copyFile(String srcPath, String destPath, CopyListener listener) throws IOException {
        File src = new File(srcPath);
        File dest = new File(destPath);
        if (dest.getParentFile() != null) {
            // The mkdirs result is ignored; if the parent cannot be created, opening the output
            // stream below fails with an IOException.
            dest.getParentFile().mkdirs();
        }
        // Opened before the try, so a missing source throws before an output file is created or
        // truncated.
        InputStream in = new FileInputStream(src);
        OutputStream out = null;
        try {
            out = new FileOutputStream(dest);
            // total is the source length read once before copying; onProgress reports bytes
            // written so far against it.
            long total = src.length();
            long copied = 0;
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                copied += len;
                if (listener != null) {
                    // Called after each chunk: a 20000-byte file reports 8192, 16384, then 20000.
                    listener.onProgress(copied, total);
                }
            }
            out.flush();
        } finally {
            // If the input close throws, out.close is skipped and out is left open.
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }

}
