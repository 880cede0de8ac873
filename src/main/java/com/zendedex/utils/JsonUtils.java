/*
 * Checks whether a string is one well-formed JSON value by parsing it strictly into a Gson
 * JsonElement; isBadJson is simply the negation of isGoodJson.
 */
package com.zendedex.utils;

import java.io.IOException;
import java.io.StringReader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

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
            JsonReader reader = new JsonReader(new StringReader(json));
            // Strict mode rejects lenient syntax, so {'a':1} fails here because single-quoted
            // strings are not allowed.
            reader.setLenient(false);
            new Gson().getAdapter(JsonElement.class).read(reader);
            return true;
        } catch (JsonParseException | IOException e) {
            System.out.println("bad json: " + json);
            return false;
        }
    }
}
