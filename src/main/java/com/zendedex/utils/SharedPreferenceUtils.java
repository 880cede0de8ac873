/*
 * Provides static get and put helpers over one private SharedPreferences file named by spFileName,
 * for string, boolean, int and long values. Every call looks up the file from the given Context,
 * so any Context of the app reads and writes the same store. Writes are committed synchronously
 * before the put method returns. The one-argument getters fall back to fixed defaults: an empty
 * string, false, or -1.
 */
package com.zendedex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SharedPreferenceUtils {
    // SharedPreferences 文件名
    private static final String spFileName = "app";

    /**
     * Key names used with the helpers below; all of them live in the same file, so key strings
     * must not collide.
     */
    public static final String SP_STARTPAGE_URL = "url";
    public static final String SP_STARTPAGE_UPDATETIME = "updatetime";
    /**
     * 推荐首页标题
     */
    public static final String  SP_RECOMMEND_INDEX_TIPS = "recommend_index_tips";

    public static final String  SP_CIRCLE_POST_TITLE = "circle_post_title";
    public static final String  SP_CIRCLE_POST_IMGS = "circle_post_imgs";
    public static final String  SP_CIRCLE_POST_CONTENT = "circle_post_content";

    public static String getString(Context cxt, String key) {
        SharedPreferences settings;
        settings = cxt.getSharedPreferences(spFileName, Activity.MODE_PRIVATE);
        // A missing key returns an empty string rather than null, so callers cannot tell an absent
        // value from a stored empty one.
        return settings.getString(key, "");
    }

    public static String getString(Context cxt, String key, String defaultValue) {
        SharedPreferences settings;

        settings = cxt.getSharedPreferences(spFileName, Activity.MODE_PRIVATE);

        return settings.getString(key, defaultValue);
    }

    public static void putString(Context cxt, String key, String value) {

        SharedPreferences settings;

        settings = cxt.getSharedPreferences(spFileName, Activity.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putString(key, value);
        // commit writes to disk on the calling thread; its success result is ignored.
        editor.commit();
    }

    /**
     * Returns a boxed Boolean that holds false when the key is missing.
     */
    public static Boolean getBoolean(Context cxt, String key) {
        SharedPreferences settings;
        settings = cxt.getSharedPreferences(spFileName, Activity.MODE_PRIVATE);
        return settings.getBoolean(key, false);
    }

    public static Boolean getBoolean(Context cxt, String key, Boolean defaultValue) {
        SharedPreferences settings;

        settings = cxt.getSharedPreferences(spFileName, Activity.MODE_PRIVATE);

        return settings.getBoolean(key, defaultValue);
    }

    /**
     * The value is unboxed when stored, so passing null throws.
     */
    public static void putBoolean(Context cxt, String key, Boolean value) {
        SharedPreferences settings;

        settings = cxt.getSharedPreferences(spFileName, Activity.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static int getInt(Context cxt, String key) {
        SharedPreferences settings;
        settings = cxt.getSharedPreferences(spFileName, Activity.MODE_PRIVATE);
        // -1 marks a missing key, which is indistinguishable from a stored -1; use the
        // two-argument overload when -1 is a valid value.
        return settings.getInt(key, -1);
    }

    public static int getInt(Context cxt, String key, int defaultInt) {
        SharedPreferences settings;

        settings = cxt.getSharedPreferences(spFileName, Activity.MODE_PRIVATE);

        return settings.getInt(key, defaultInt);
    }

    public static void putInt(Context cxt, String key, int value) {
        SharedPreferences settings;

        settings = cxt.getSharedPreferences(spFileName, Activity.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static long getLong(Context cxt, String key) {
        SharedPreferences settings;
        settings = cxt.getSharedPreferences(spFileName, Activity.MODE_PRIVATE);
        // As with getInt, -1 doubles as the missing-key marker.
        return settings.getLong(key, -1);
    }

    /**
     * The parameter named defaultInt holds a long default, returned when the key is absent.
     */
    public static long getLong(Context cxt, String key, long defaultInt) {
        SharedPreferences settings;

        settings = cxt.getSharedPreferences(spFileName, Activity.MODE_PRIVATE);

        return settings.getLong(key, defaultInt);
    }

    public static void putLong(Context cxt, String key, long value) {
        SharedPreferences settings;

        settings = cxt.getSharedPreferences(spFileName, Activity.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putLong(key, value);
        editor.commit();
    }

}
