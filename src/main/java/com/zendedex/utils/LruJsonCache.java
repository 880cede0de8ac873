/*
 * A two-level string cache keyed by string. Each value is stored as "deadline value" text, both in
 * a bounded in-memory LruCache and in a file under the app cache directory, with file access going
 * through ACache. Reads check memory, then the file, and then parse the deadline prefix. Expired
 * or unreadable entries are removed from both levels. One shared instance is handed out by get.
 */
package com.zendedex.utils;

import android.content.Context;
import android.util.LruCache;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Json数据缓存：内存LruCache + 文件，可设置保存时长(秒)，过期后读取为null并删除
 */
public class LruJsonCache {

    private static LruJsonCache mInstance;

    /**
     * 时间前缀与内容的分隔符，前缀为过期时间的毫秒数，-1为永久
     */
    private static final char SEPARATOR = ' ';

    private final File cacheDir;
    /**
     * The default sizeOf counts entries, so at most 64 keys stay in memory; evicted keys are
     * reloaded from their files.
     */
    private final LruCache<String, String> memoryCache = new LruCache<>(64);

    private LruJsonCache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    /**
     * 同一个缓存目录共用一个实例
     */
    public static synchronized LruJsonCache get(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), "LruJsonCache");
        // A new instance is built only when the resolved directory differs from the current
        // instance's, so repeated calls share one instance.
        if (mInstance == null || !mInstance.cacheDir.equals(dir)) {
            mInstance = new LruJsonCache(dir);
        }
        return mInstance;
    }

    /**
     * 永久保存Json对象
     */
    public void put(String key, JSONObject value) {
        save(key, value.toString(), -1);
    }

    /**
     * 保存String数据
     *
     * @param saveTime 保存时长，单位秒
     */
    public void put(String key, String value, int saveTime) {
        // 1000L makes the multiplication long: saveTime 3600 gives now + 3,600,000 ms.
        save(key, value, System.currentTimeMillis() + saveTime * 1000L);
    }

    /**
     * 读取String数据，没有或已过期时为null
     */
    public String getAsString(String key) {
        String raw = memoryCache.get(key);
        if (raw == null) {
            // A memory miss falls back to the file, and a hit there is copied into memory for the
            // next read.
            raw = ACache.readText(newFile(key));
            if (raw == null) {
                return null;
            }
            memoryCache.put(key, raw);
        }
        int index = raw.indexOf(SEPARATOR);
        long deadline;
        try {
            // The text before the first space is the deadline. With no space, indexOf gives -1,
            // substring throws, and the entry is dropped as unreadable.
            deadline = Long.parseLong(raw.substring(0, index));
        } catch (Exception e) {
            remove(key);
            return null;
        }
        // -1 is the permanent marker written by put(String, JSONObject).
        if (deadline != -1 && System.currentTimeMillis() > deadline) {
            remove(key);
            return null;
        }
        // Only the first space splits the text, so values may contain spaces: "-1 a b" returns "a
        // b".
        return raw.substring(index + 1);
    }

    /**
     * 读取Json对象，没有、已过期或不是Json时为null
     */
    public JSONObject getAsJSONObject(String key) {
        String value = getAsString(key);
        if (value == null) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 清除所有缓存
     */
    public void clear() {
        memoryCache.evictAll();
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private void save(String key, String value, long deadline) {
        // Memory and file get the same raw text, so both levels are parsed the same way.
        String raw = deadline + String.valueOf(SEPARATOR) + value;
        memoryCache.put(key, raw);
        ACache.writeText(newFile(key), raw);
    }

    private void remove(String key) {
        memoryCache.remove(key);
        newFile(key).delete();
    }

    private File newFile(String key) {
        // The file name is the key's hashCode in decimal; the key text itself is not stored.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
