/*
 * Stores string key-value pairs in one private SharedPreferences file per name. Every write is
 * committed synchronously on the calling thread. deleteDB clears the contents and then deletes the
 * file.
 */
package com.zendedex.library.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.File;

/**
 * 以SharedPreferences文件保存键值对的简单存储，一个名称对应一个文件.
 */
public class SharePreferenceDB {

    private Context context;
    private String name;
    private SharedPreferences sp;

    public SharePreferenceDB(Context context, String name) {
        this.context = context;
        this.name = name;
        // MODE_PRIVATE means only this application can read the file.
        this.sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        // commit writes to disk before returning, unlike apply; its success result is ignored.
        sp.edit().putString(key, value).commit();
    }

    /**
     * 没有保存过的键返回""
     */
    public String get(String key) {
        return sp.getString(key, "");
    }

    public void delete(String key) {
        sp.edit().remove(key).commit();
    }

    /**
     * 清空全部键值
     */
    public void clearDB() {
        sp.edit().clear().commit();
    }

    /**
     * 删除存储文件
     */
    public void deleteDB() {
        // Clearing first also empties the in-memory copy held by sp, so later get calls on this
        // object return "".
        sp.edit().clear().commit();
        // deleteSharedPreferences exists from API 24 (N); on older versions the XML file is
        // removed from the app's shared_prefs directory by name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.deleteSharedPreferences(name);
        } else {
            File file = new File(context.getApplicationInfo().dataDir + "/shared_prefs/" + name + ".xml");
            file.delete();
        }
    }

}
