/*
 * Album folder whose identity is its path alone. equals and hashCode both use only path, so two
 * folders with the same path match in sets and lists even when their names or images differ.
 */
package com.zendedex.beans.mps;

import android.text.TextUtils;

import java.util.List;

/**
 * 相册中的一个文件夹，按路径区分；cover是它的第一张图片
 */
public class Folder {

    public String name;
    public String path;
    public Image cover;
    public List<Image> images;

    @Override
    public boolean equals(Object o) {
        if (o instanceof Folder) {
            return TextUtils.equals(path, ((Folder) o).path);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0, which agrees with TextUtils.equals treating two null paths as
        // equal.
        return path == null ? 0 : path.hashCode();
    }
}
