/*
 * Static string checks built on anchored regular expressions, a comma joiner, and an ID-card
 * validator. IDCardValidate checks format, then area prefix, then birth date, then the check
 * character for 18-character numbers.
 */
package com.zendedex.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 字符串是否为null或长度为0
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 是否为大陆手机号: 1开头的11位数字，第二位为3-9
     */
    public static boolean isPhone(String str) {
        // Needs exactly 11 digits starting with 1 whose second digit is 3 to 9, so a number
        // starting "12" fails.
        return str != null && Pattern.matches("^1[3-9]\\d{9}$", str);
    }

    /**
     * 是否为手机号码
     */
    public static boolean isCellphone(String str) {
        return isPhone(str);
    }

    /**
     * 是否为合法的手机号: 大陆手机号，或香港的8位手机号(5、6、8、9开头)
     */
    public static boolean isPhoneLegal(String str) {
        // Also accepts exactly 8 digits starting with 5, 6, 8 or 9; a 9-digit string fails both
        // patterns.
        return isPhone(str) || (str != null && Pattern.matches("^[5689]\\d{7}$", str));
    }

    /**
     * 是否为短信验证码: 4到6位数字
     */
    public static boolean isPhoneCode(String str) {
        return str != null && Pattern.matches("^\\d{4,6}$", str);
    }

    /**
     * 是否为数字，可带正负号与小数部分，如"2"、"1.85"
     */
    public static boolean isDecimal(String str) {
        // Needs digits on both sides of a decimal point, so "1." and ".5" fail while "-2" and
        // "+1.85" pass.
        return str != null && Pattern.matches("^[+-]?\\d+(\\.\\d+)?$", str);
    }

    /**
     * 是否全部为汉字，空字符串为false
     */
    public static boolean isAllChinese(String str) {
        return str != null && Pattern.matches("^[\\u4e00-\\u9fa5]+$", str);
    }

    /**
     * 把字符串数组拼接为一个以逗号分隔的字符串，null返回""
     */
    public static String changeString(String[] strs) {
        // An empty array also gives "", while null elements are appended as "null".
        if (strs == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strs.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(strs[i]);
        }
        return sb.toString();
    }

    /**
     * Two-digit prefixes accepted as the first two characters of an ID number.
     */
    private static final String[] AREA_CODES = {"11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50",
            "51", "52", "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91"};

    /**
     * One weight for each of the first 17 digits, used in the check sum.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * Indexed by the check sum modulo 11 to give the expected final character.
     */
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 身份证号校验: 15位或18位，地区码、出生日期有效，18位时校验最后一位校验码(X不区分大小写)
     */
    public static boolean IDCardValidate(String idCard) throws ParseException {
        if (idCard == null) {
            return false;
        }
        // Uppercasing lets a lowercase x as the final character match the pattern and the check
        // code.
        String id = idCard.toUpperCase();
        String birthday;
        if (id.length() == 18) {
            if (!Pattern.matches("^\\d{17}[\\dX]$", id)) {
                return false;
            }
            birthday = id.substring(6, 14);
        } else if (id.length() == 15) {
            if (!Pattern.matches("^\\d{15}$", id)) {
                return false;
            }
            // The 15-digit form has a six-digit yyMMdd date; "19" is prefixed so every such date
            // falls in the 1900s.
            birthday = "19" + id.substring(6, 12);
        } else {
            return false;
        }

        boolean areaValid = false;
        for (String code : AREA_CODES) {
            // Compares the first two characters against each accepted prefix, stopping at the
            // first match.
            if (code.equals(id.substring(0, 2))) {
                areaValid = true;
                break;
            }
        }
        if (!areaValid) {
            return false;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // A non-lenient parse rejects dates such as month 13 or February 30 by throwing
        // ParseException, which propagates to the caller instead of returning false.
        format.setLenient(false);
        Date birth = format.parse(birthday);
        // Birth dates after now, or with a year before 1900, fail.
        if (birth.after(new Date()) || Integer.parseInt(birthday.substring(0, 4)) < 1900) {
            return false;
        }

        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // Each character is treated as a digit, which holds because the pattern allowed
                // only digits in the first 17 places.
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            // The remainder picks the expected character: 0 gives '1', 2 gives 'X', 10 gives '2'.
            return CHECK_CODES.charAt(sum % 11) == id.charAt(17);
        }
        return true;
    }

}
