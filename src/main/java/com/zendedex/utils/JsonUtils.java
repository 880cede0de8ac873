package com.zendedex.utils;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class JsonUtils {

    /**
     * json字符串格式检查
     *
     * @param json
     *            json字符串
     * @return true则格式错误，反之，正确
     */
    public static boolean isBadJson(String json) {
        return !isGoodJson(json);
    }

    public static boolean isGoodJson(String json) {
        try {
            // The parse result is discarded; only whether it throws matters.
            new JsonParser().parse(json);
            return true;
        } catch (JsonParseException e) {
            // Rejected input is printed in full to stdout.
            System.out.println("bad json: " + json);
            return false;
        }
    }
}
