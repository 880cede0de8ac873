package com.zendedex.utils;

/**
 * 字符串处理
 */
public class AbStrUtil {

    /**
     * 将null或"null"转化为空字符串，其余去掉首尾空白后返回
     *
     * @param str 原字符串
     * @return 不为null的字符串
     */
    public static String parseEmpty(String str) {
        if (str == null || "null".equals(str.trim())) {
            return "";
        }
        return str.trim();
    }
}
