/*
 * Static helpers of several kinds. Shared SimpleDateFormat fields give common date patterns. Other
 * methods parse and describe times, convert amounts between cents and yuan with BigDecimal, style
 * text with color and size spans, and wire EditText focus icons and input filters. The rest query
 * system services about the keyboard, foreground state, lock screen and installed apps.
 * getDateLong and getStandardDate are also used by DateUtil.
 */
package com.zendedex.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 通用工具：日期格式、金额换算、软键盘、文字样式、客户端检测等
 */
public class Utils {

    /**
     * 比赛时间格式，各列表页会按需要替换成"HH:mm"或"MM-dd HH:mm"，全局共用
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Each of these fields is a single shared instance, so changing one's pattern affects every
     * caller that uses it.
     */
    public static SimpleDateFormat dateMdHmFormat = new SimpleDateFormat("MM-dd HH:mm");
    public static SimpleDateFormat dateMdHmFormat2 = new SimpleDateFormat("MM/dd HH:mm");
    public static SimpleDateFormat dateMdHmNFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    public static SimpleDateFormat dateyMdHmsFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat dateyMdHmFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat dateMatchFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat dateyMdFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat dateyMd2Format = new SimpleDateFormat("yyyy/MM/dd");
    public static SimpleDateFormat dateyMd = new SimpleDateFormat("yyyyMMdd");
    public static SimpleDateFormat dateyMFormat = new SimpleDateFormat("yyyy-MM");
    public static SimpleDateFormat dateM_dFormat = new SimpleDateFormat("MM-dd");
    public static SimpleDateFormat dateHmFormat = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat dateHMFormat = new SimpleDateFormat("HH:mm");
    /**
     * EEE follows the device's default locale, so the weekday text varies with the device
     * language.
     */
    public static SimpleDateFormat dateWeekFormat = new SimpleDateFormat("EEE");
    public static SimpleDateFormat dateWeekHMFormat = new SimpleDateFormat("EEE HH:mm");

    /**
     * 没有联赛颜色时使用的默认颜色
     */
    public static int LeagueDefaultColor = Color.parseColor("#999999");

    /**
     * 推荐结果代码，与结果图标的level对应：2赢 1赢半 0走 -1输半 -2输 -3 10为其它结果
     */
    private static final int[][] RESULT_LEVELS = {{2, 0}, {1, 1}, {-2, 2}, {-1, 3}, {0, 4}, {10, 5}, {-3, 6}};

    /**
     * 分析师等级徽章，下标为等级-1
     */
    private static final int[] BADGES = {R.mipmap.ic_badge_level1, R.mipmap.ic_badge_level2,
            R.mipmap.ic_badge_level3, R.mipmap.ic_badge_level4, R.mipmap.ic_badge_level5};

    /**
     * 显示或隐藏软键盘
     */
    public static void isShowSoftInput(Activity activity, boolean show) {
        // A null service makes the whole call a no-op.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (show) {
            if (view != null) {
                // SHOW_IMPLICIT asks for the keyboard on the focused view without forcing it.
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            } else {
                // With nothing focused, toggleSoftInput is used, which flips the current state
                // instead of only showing.
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        } else {
            if (view == null) {
                // Hiding needs a window token, and the decor view supplies one when no view has
                // focus.
                view = activity.getWindow().getDecorView();
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 毫秒时间距现在多久：刚刚、N分钟前、N小时前、N天前，超过30天为"yyyy-MM-dd"
     */
    public static String getStandardDate(long time) {
        // Buckets by truncated units: 50 minutes old gives minute 50 and hour 0, so the minutes
        // text; 90 minutes gives hour 1, the hours text. A future time makes diff negative and
        // lands in the first branch.
        long diff = System.currentTimeMillis() - time;
        long minute = diff / (60 * 1000);
        long hour = minute / 60;
        long day = hour / 24;
        if (diff < 60 * 1000) {
            return "刚刚";
        } else if (hour < 1) {
            return minute + "分钟前";
        } else if (day < 1) {
            return hour + "小时前";
        } else if (day <= 30) {
            return day + "天前";
        }
        // Makes a new formatter for each call, in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /**
     * 时间字符串转为毫秒：数字按毫秒处理，否则按"yyyy-MM-dd HH:mm:ss"或"yyyy-MM-dd HH:mm"解析，都不是时为0
     */
    public static long getDateLong(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        // Trimmed text that parses as a long is taken as epoch milliseconds before any date
        // pattern is tried.
        String value = date.trim();
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            // 不是毫秒数，按日期解析
        }
        try {
            // The seconds pattern is tried first; text in yyyy-MM-dd HH:mm form fails it and is
            // retried with the minutes pattern.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value).getTime();
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(value).getTime();
            } catch (ParseException e1) {
                // 0 is the no-match result that DateUtil.dataToString checks for.
                return 0;
            }
        }
    }

    /**
     * 两个时间相差的分钟数(endDate - nowDate)
     */
    public static String getDatePoor(Date endDate, Date nowDate) {
        long diff = endDate.getTime() - nowDate.getTime();
        // Long division truncates toward zero: 90 s gives "1", and -90 s gives "-1".
        return String.valueOf(diff / (60 * 1000));
    }

    /**
     * 输入框获得焦点时显示focusRes图标，失去焦点时显示normalRes图标(左侧)
     */
    public static void showChangeLeftImg(final EditText editText, final int focusRes, final int normalRes) {
        // Sets the icon for the current focus right away, since the listener fires only on later
        // changes.
        editText.setCompoundDrawablesWithIntrinsicBounds(editText.hasFocus() ? focusRes : normalRes, 0, 0, 0);
        // Replaces any focus listener already on the view.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editText.setCompoundDrawablesWithIntrinsicBounds(hasFocus ? focusRes : normalRes, 0, 0, 0);
            }
        });
    }

    /**
     * 输入框禁止输入空格，并限制最大长度
     */
    public static void setEditTextInhibitInputSpace(EditText editText, int maxLength) {
        InputFilter noSpace = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = null;
                // Copies lazily: while no whitespace is met, sb stays null and null is returned,
                // which keeps the input as typed. The first whitespace copies the text before it
                // and drops that character, so typing "a b" yields "ab".
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // Character.isWhitespace also catches tabs and line breaks, not just spaces.
                    if (Character.isWhitespace(c)) {
                        if (sb == null) {
                            sb = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (sb != null) {
                        sb.append(c);
                    }
                }
                return sb == null ? null : sb.toString();
            }
        };
        // Replaces all existing filters; whitespace is stripped before the length limit counts
        // characters.
        editText.setFilters(new InputFilter[]{noSpace, new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 按等级显示分析师徽章，等级不在1-5时隐藏
     */
    public static void getBadgeLogo(int level, ImageView imageView) {
        // BADGES has 5 entries, so levels 1 to 5 map to indexes 0 to 4.
        if (level >= 1 && level <= BADGES.length) {
            imageView.setImageResource(BADGES[level - 1]);
            imageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 按推荐结果代码设置结果图标的level，未知代码不改变图标
     */
    public static void setArticleResult(String result, ImageView imageView) {
        int code;
        try {
            // A null or non-integer result is caught and leaves the icon as it was.
            code = Integer.parseInt(result.trim());
        } catch (Exception e) {
            return;
        }
        // Linear lookup in RESULT_LEVELS: "-1" finds {-1, 3} and sets level 3.
        for (int[] pair : RESULT_LEVELS) {
            if (pair[0] == code) {
                imageView.setImageLevel(pair[1]);
                return;
            }
        }
    }

    /**
     * 比分显示：未开始及推迟、取消等显示"VS"，进行中为进行中颜色，结束为主题色
     */
    public static void getScoreColorAndSate(Context context, int matchState, TextView textView, int homeScore, int guestScore) {
        // State -1 shows the score in the main color, states 1 to 4 show it in the in-progress
        // color, and any other state shows VS.
        if (matchState == -1) {
            textView.setText(homeScore + ":" + guestScore);
            textView.setTextColor(context.getResources().getColor(R.color.app_main_color));
        } else if (matchState >= 1 && matchState <= 4) {
            textView.setText(homeScore + ":" + guestScore);
            textView.setTextColor(context.getResources().getColor(R.color.score_ing));
        } else {
            textView.setText("VS");
            textView.setTextColor(context.getResources().getColor(R.color.font_gray_up));
        }
    }

    /**
     * 分析师擅长：擅长赛事(胜率) 擅长玩法(胜率)，两项都没有时为""
     */
    public static String setUserSpecialty(Context context, String goodSclass, String sclassWinRate, String goodPlay, String playWinRate) {
        StringBuilder sb = new StringBuilder();
        // The literal text "null" is treated like an empty value.
        if (!TextUtils.isEmpty(goodSclass) && !"null".equals(goodSclass)) {
            sb.append(goodSclass);
            if (!TextUtils.isEmpty(sclassWinRate)) {
                sb.append("(").append(sclassWinRate).append(")");
            }
        }
        if (!TextUtils.isEmpty(goodPlay) && !"null".equals(goodPlay)) {
            // One space separates the two parts only when both exist: ("A", "60%", "B", "") gives
            // "A(60%) B".
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(goodPlay);
            if (!TextUtils.isEmpty(playWinRate)) {
                sb.append("(").append(playWinRate).append(")");
            }
        }
        return sb.toString();
    }

    /**
     * 文字中所有target用color("#RRGGBB")显示
     */
    public static SpannableString getSpannableText(Context context, String text, String target, String color) {
        // Single-target form of the array version, with no size spans.
        return getSpannableText(context, text, new String[]{target}, new String[]{color}, null);
    }

    /**
     * 文字中所有target用颜色资源colorId显示
     */
    public static SpannableString getSpannableText(Context context, String text, String target, int colorId) {
        SpannableString ss = new SpannableString(text);
        // Size 0 means only the color span is set.
        setColorSpan(ss, text, target, context.getResources().getColor(colorId), 0);
        return ss;
    }

    /**
     * 文字中的各段targets[i]用colors[i]显示，sizes不为null时同时设置字号sizes[i](sp)
     */
    public static SpannableString getSpannableText(Context context, String text, String[] targets, String[] colors, int[] sizes) {
        SpannableString ss = new SpannableString(text);
        for (int i = 0; i < targets.length; i++) {
            // A null or short sizes array gives 0, which means color only; colors must have an
            // entry for every target.
            int size = sizes != null && i < sizes.length ? sizes[i] : 0;
            // Color.parseColor throws IllegalArgumentException for color text it cannot parse.
            setColorSpan(ss, text, targets[i], Color.parseColor(colors[i]), size);
        }
        return ss;
    }

    private static void setColorSpan(SpannableString ss, String text, String target, int color, int sizeSp) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(target)) {
            return;
        }
        int index = text.indexOf(target);
        // Each search resumes at the end of the last match, so matches never overlap: "aaa" with
        // target "aa" colors only indexes 0 to 2.
        while (index >= 0) {
            int end = index + target.length();
            ss.setSpan(new ForegroundColorSpan(color), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (sizeSp > 0) {
                // The true flag makes the size dip units, scaled by screen density.
                ss.setSpan(new AbsoluteSizeSpan(sizeSp, true), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            index = text.indexOf(target, end);
        }
    }

    /**
     * A win, draw or lose count; null, empty or non-numeric text counts as 0.
     */
    public static int parseCount(String value) {
        try {
            // Surrounding spaces and decimals such as "3.0" also make parseInt throw, which gives
            // 0.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * word在content中出现的次数
     */
    public static int getWordCount(String content, String word) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(word)) {
            return 0;
        }
        int count = 0;
        int index = content.indexOf(word);
        while (index >= 0) {
            count++;
            // Skips past each match, so counts do not overlap: "aaaa" with "aa" gives 2.
            index = content.indexOf(word, index + word.length());
        }
        return count;
    }

    /**
     * 分转元，保留两位小数，例如150转为"1.50"
     */
    public static String changeF2Y(Long amount) {
        // Dividing by 100 always terminates, so divide needs no rounding mode, and setScale then
        // fixes two places: 150 gives "1.50" and 5 gives "0.05". A null amount fails on unboxing.
        return BigDecimal.valueOf(amount).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 元转分，四舍五入到整数，例如"1.5"转为"150"
     */
    public static String changeY2F(String amount) {
        // Rounds half up after scaling: "1.555" becomes 155.5, giving "156". Text that is not a
        // number makes BigDecimal throw NumberFormatException.
        return new BigDecimal(amount.trim()).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 去掉多余的小数位，最多两位，例如10.0为"10"，9.5为"9.5"
     */
    public static String formatDecimal(double value) {
        // Optional digits drop trailing zeros; DecimalFormat rounds half-even and uses the default
        // locale's symbols, so 3.14159 gives "3.14".
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * 登录注册时提交的密码：MD5(32位小写)
     */
    public static String getEncryptPwd(String password) {
        try {
            // Produces the lowercase hex of the MD5 digest, 32 characters long.
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(password.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // & 0xff turns a negative byte into 0..255, so no sign-extended ffffff prefix
                // appears; one-digit values get a leading 0, so 10 becomes "0a".
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Every Java platform is required to support MD5 and UTF-8, so this branch is not
            // expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 标题按钮等的图标，参数为图片资源id，0为不显示
     */
    public static void setCompoundDrawable(Context context, TextView textView, int left, int top, int right, int bottom) {
        // context is not used, and 0 on any side means no drawable there.
        textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * 渠道号，读取AndroidManifest中meta-data的UMENG_CHANNEL，没有时为""
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Meta-data values may be numbers, so String.valueOf converts whatever type was
                // stored.
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null) {
                    return String.valueOf(channel);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 用户头像地址
     *
     * @param style 图片样式后缀，例如"!100px"
     */
    public static String getRealAvatar(String userId, String style) {
        // Concatenates the fixed base address, the raw id and the optional style; a null style
        // adds nothing.
        return "https://mobile.app.example/avatar/" + userId + (style == null ? "" : style);
    }

    /**
     * 本应用是否在前台
     */
    public static boolean isForeground(Context context) {
        return isRunningForeground(context);
    }

    /**
     * 栈顶的页面是否为className
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Looks only at the top task and compares its top activity's full class name.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && !list.isEmpty()) {
            ComponentName cpn = list.get(0).topActivity;
            return cpn != null && className.equals(cpn.getClassName());
        }
        return false;
    }

    /**
     * 本应用进程是否在前台
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matches only a foreground process whose name equals the package name, which is the
            // app's main process.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 屏幕未锁定时为true
     */
    public static boolean isKeyManager(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing keyguard service counts as unlocked.
        return km == null || !km.inKeyguardRestrictedInputMode();
    }

    /**
     * 6.0及以上，RecyclerView嵌在滚动布局里时高度需要自己设置
     */
    public static boolean isNeedAdapter() {
        // VERSION_CODES.M is API level 23.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        // Looks up a fixed package name through isInstalled; the next two methods work the same
        // way.
        return isInstalled(context, "com.tencent.mm");
    }

    /**
     * 是否安装了QQ
     */
    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * 是否安装了微博
     */
    public static boolean isWeiboInstalled(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    /**
     * 是否安装了支付宝(能否打开alipays://)
     */
    public static boolean checkAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        // resolveActivity only checks that some activity handles the URI scheme; nothing is
        // launched.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    private static boolean isInstalled(Context context, String packageName) {
        // Scans every installed package and compares names one by one.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo info : packages) {
                if (packageName.equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
