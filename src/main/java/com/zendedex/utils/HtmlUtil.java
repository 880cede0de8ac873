/*
 * Two string helpers for HTML text: a fixed-order replacement of six common entities, and a regex
 * scan that collects img src values.
 */
package com.zendedex.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Html内容处理
 */
public class HtmlUtil {

    /**
     * Needs whitespace before src and a quoted value, and matching ignores case. <IMG alt="a"
     * SRC='x.png'> yields x.png, but an unquoted src is not found.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*['\"]([^'\"]*)['\"]",
            Pattern.CASE_INSENSITIVE);

    /**
     * 把转义后的html字符还原，例如"&amp;lt;"还原为"<"，null返回""
     */
    public static String htmlDecode(String str) {
        if (str == null) {
            return "";
        }
        // &amp; is replaced last, so each entity is decoded only once: "&amp;lt;" ends as "&lt;",
        // not "<".
        return str.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&nbsp;", " ")
                .replace("&amp;", "&");
    }

    /**
     * 按出现顺序取出html中所有img标签的src地址
     */
    public static List<String> returnImageUrlsFromHtml(String html) {
        List<String> urls = new ArrayList<>();
        if (html == null) {
            return urls;
        }
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }
}
