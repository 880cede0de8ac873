/*
 * Album image whose identity is its path. equals compares paths with TextUtils.equals, which
 * treats two nulls as equal, and hashCode gives 0 for null, so the two stay consistent. name and
 * time do not affect equality.
 */
package com.zendedex.beans.mps;

import android.text.TextUtils;

/**
 * 相册中的一张图片，按路径区分
 */
public class Image {

    public String path;
    public String name;
    public long time;

    public Image(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Image) {
            return TextUtils.equals(path, ((Image) o).path);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
