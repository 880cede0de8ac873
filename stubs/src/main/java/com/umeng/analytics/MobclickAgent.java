/*
 * Plain stand-in for umeng analytics' MobclickAgent, written for this project from its callers.
 * The served com.umeng.umsdk:analytics 8.0.0 jar can't run here: it needs umeng's common SDK
 * (com.umeng.commonsdk), and the served com.umeng.umsdk:common 2.0.0 fails the JVM's bytecode
 * verifier (VerifyError in UMGlobalContext). Usage statistics go to umeng's servers, a service
 * that can't be had, so this stand-in sends nothing: it only writes each call to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " label " + label);
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end " + page);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void onProfileSignIn(String userId) {
        Log.d(TAG, "sign in " + userId);
    }

    public static void onProfileSignIn(String provider, String userId) {
        Log.d(TAG, "sign in " + provider + " " + userId);
    }

    public static void onProfileSignOff() {
        Log.d(TAG, "sign off");
    }

    public static void reportError(Context context, Throwable error) {
        Log.d(TAG, "error", error);
    }
}
