/*
 * Stores a token pair in preferences together with the moment it was saved, and judges expiry from
 * how old that saved moment is. All three saveToken overloads end in the String version, which
 * writes both tokens and the timestamp together. clearToken blanks the same three keys.
 */
package com.zendedex.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zendedex.beans.TokenBean;
import com.zendedex.beans.UserBean;
import com.zendedex.library.utils.PreferenceUtils;

public class TokenUtil {
    public static void saveToken(Context context, UserBean userBean) {
        if (userBean == null) return;
        saveToken(context, userBean.getToken(), userBean.getRefreshToken());
    }

    public static void saveToken(Context context, String token, String refreshToken) {
        // Nothing is written unless both values are non-empty, so a partial pair never replaces
        // the stored one.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(refreshToken)) return;
        PreferenceUtils.putString(context, "user_token", token);
        PreferenceUtils.putString(context, "user_refresh_token", refreshToken);
        PreferenceUtils.putLong(context, "key_token_time", System.currentTimeMillis());
    }

    public static void saveToken(Context context, TokenBean tokenBean) {
        if (tokenBean == null) return;
        saveToken(context, tokenBean.getToken(), tokenBean.getRefreshToken());
    }

    /**
     * token过期时间 2小时 当前时间 和token记录时间的差小于两个小时则是没过期
     *
     * @return 已过期返回true
     */
    public static boolean checkTokenTimeOut(Context context) {
        // 如果没有token 肯定没登录
        if (TextUtils.isEmpty(PreferenceUtils.getString(context, "user_token", ""))) {
            // With no stored token this reports not expired.
            return false;
        }
        long uidTime = PreferenceUtils.getLong(context, "key_token_time", 0);
        long dif = System.currentTimeMillis() - uidTime;
        // The token is expired unless its age is within [0, 2 hours). For example, saved at 10:00
        // and checked at 11:59 is not expired. A clock set back gives a negative dif, which also
        // counts as expired.
        return !(dif >= 0 && dif < 2 * 60 * 60 * 1000);
    }

    public static void clearToken(Context context) {
        PreferenceUtils.putString(context, "user_token", "");
        PreferenceUtils.putString(context, "user_refresh_token", "");
        PreferenceUtils.putLong(context, "key_token_time", 0);
    }


    public static boolean checkScoreTokenTimeOut(Context context) {
        long uidTime = PreferenceUtils.getLong(context, "key_score_time", 0);
        long dif = System.currentTimeMillis() - uidTime;
        // Same rule with a 20-second window on key_score_time, which this class never writes; with
        // nothing stored, uidTime is 0 and the result is expired.
        return !(dif >= 0 && dif < 20*1000);
    }
}
