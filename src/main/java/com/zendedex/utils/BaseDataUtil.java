/*
 * Checks phone number format with one precompiled pattern reused across calls; the input is
 * trimmed and must match in full.
 */
package com.zendedex.utils;

import java.util.regex.Pattern;

/**
 * 基础数据校验
 */
public class BaseDataUtil {

    /**
     * 手机号：1开头，第二位3-9，共11位数字
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 校验手机号格式
     *
     * @param phone 手机号
     * @return 是11位手机号时为true，null为false
     */
    public static boolean phoneMatch(String phone) {
        // Null short-circuits to false before trim, and surrounding spaces are allowed, so "
        // 13900000000 " passes.
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
