/*
 * Date helpers built on Calendar and SimpleDateFormat, in the device's default time zone and
 * locale. Each call makes its own formatter or Calendar instead of sharing one. Parsing time
 * strings and building relative-time text are handed to Utils.getDateLong and
 * Utils.getStandardDate.
 */
package com.zendedex.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间处理
 */
public class DateUtil {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 当前时间
     */
    public static Date now() {
        return new Date();
    }

    /**
     * 年份，例如2018
     */
    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 月份，1-12
     */
    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH is zero-based, so January's 0 becomes 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 当月的第几天，1-31
     */
    public static int getDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 今天的日期，格式yyyy-MM-dd
     */
    public static String currentate2() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 时间字符串(毫秒数或"yyyy-MM-dd HH:mm:ss")转为"MM-dd HH:mm"，无法识别时原样返回，空时为""
     */
    public static String dataToString(String time) {
        if (time == null || time.trim().length() == 0) {
            return "";
        }
        long millis = Utils.getDateLong(time);
        // 0 is getDateLong's no-match result, so the input "0" also comes back unchanged.
        if (millis == 0) {
            return time;
        }
        // Text in yyyy-MM-dd HH:mm:ss form keeps only the month, day, hour and minute.
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(millis));
    }

    /**
     * 毫秒时间戳转为标准的比赛时间"MM-dd HH:mm"
     */
    public static String getStandardTime(long time) {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(time));
    }

    /**
     * 毫秒时间戳转为距现在的时间：刚刚、N分钟前、N小时前、N天前，30天以上为日期
     */
    public static String converTime(long time) {
        return Utils.getStandardDate(time);
    }

    /**
     * 毫秒时间戳按指定格式输出，例如"HH:mm"
     */
    public static String getCustomDateStr(long time, String pattern) {
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * 毫秒时间戳是星期几：周日、周一……周六
     */
    public static String getWeekOfDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so minus one indexes WEEK_DAYS from 0
        // to 6.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
