/*
 * Keeps small values as one file per key in an ACache folder under the app cache directory, and
 * shares one instance per folder through a static map. Strings and booleans are written as UTF-8
 * text by writeText and read back by readText, while Serializable objects go through Java object
 * streams. A null value deletes the key's file instead of writing one.
 */
package com.zendedex.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 轻量的本地文件缓存，每个key一个文件，保存在应用缓存目录的ACache下。
 * String以UTF-8保存，对象以Java序列化保存
 */
public class ACache {

    /**
     * Keyed by absolute folder path and locked in get, so all callers with the same cache
     * directory share one instance.
     */
    private static final Map<String, ACache> mInstanceMap = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    /**
     * 同一个目录只创建一个实例
     */
    public static ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        synchronized (mInstanceMap) {
            ACache cache = mInstanceMap.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                mInstanceMap.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /**
     * 保存String数据
     */
    public void put(String key, String value) {
        // Storing null deletes the entry, so getAsString then returns null.
        if (value == null) {
            remove(key);
            return;
        }
        writeText(newFile(key), value);
    }

    /**
     * 保存boolean数据，以"true"/"false"存储
     */
    public void put(String key, boolean value) {
        // Stored as "true"/"false" text. getAsBoolean reads it back with Boolean.parseBoolean,
        // which gives false for any text other than "true", ignoring case.
        put(key, String.valueOf(value));
    }

    /**
     * 保存可序列化的对象
     */
    public void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(newFile(key)));
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 读取对象
     *
     * @return 没有缓存或无法读取时为null
     */
    public Object getAsObject(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        FileInputStream fileIn = null;
        try {
            fileIn = new FileInputStream(file);
            in = new ObjectInputStream(fileIn);
            // Returns null when the stored class cannot be found (ClassNotFoundException) or the
            // file cannot be read.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
            close(fileIn);
        }
    }

    /**
     * 读取String数据
     *
     * @return 没有缓存时为null
     */
    public String getAsString(String key) {
        return readText(newFile(key));
    }

    /**
     * 读取boolean数据
     *
     * @param defaultValue 没有缓存时的返回值
     */
    public boolean getAsBoolean(String key, boolean defaultValue) {
        String value = getAsString(key);
        if (value == null) {
            return defaultValue;
        }
        return Boolean.parseBoolean(value);
    }

    /**
     * 删除key的缓存
     *
     * @return 删除了文件时为true
     */
    public boolean remove(String key) {
        // Returns false when no file existed for the key.
        return newFile(key).delete();
    }

    private File newFile(String key) {
        // The file name is the decimal hashCode of the key, e.g. key "a" becomes file "97"; the
        // key itself is not stored.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * 以UTF-8写入文本文件(LruJsonCache也用)
     */
    static void writeText(File file, String text) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 以UTF-8读取文本文件(LruJsonCache也用)
     *
     * @return 没有文件或无法读取时为null
     */
    static String readText(File file) {
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from the file length. The loop keeps reading until the buffer is
            // full, because read may return fewer bytes, and stops early on -1 if the file got
            // shorter; only the bytes actually read are decoded.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
