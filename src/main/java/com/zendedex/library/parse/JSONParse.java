/*
 * Converts between JSON and objects through one shared Gson instance, and turns any parsing
 * exception into null.
 */
package com.zendedex.library.parse;

import com.google.gson.Gson;
import com.zendedex.library.app.DLog;

/**
 * JSON与实体类的转换(Gson)
 */
public class JSONParse {

    /**
     * Gson instances can be shared across threads, so one static instance serves all callers.
     */
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    /**
     * JSON字符串转换为实体类
     * @return 解析失败时返回null
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            DLog.printStackTrace(e);
            return null;
        }
    }

    /**
     * 实体类转换为JSON字符串
     */
    public static String objectToJson(Object object) {
        return gson.toJson(object);
    }

}
