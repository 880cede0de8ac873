/*
 * Plain stand-in for umeng push's PushAgent, written for this project from its callers: the push
 * service can't be had, so the device never gets registered. register, enable, disable and
 * addExclusiveAlias answer at once through their callbacks that the push service is not
 * available; getRegistrationId is empty. Its settings have nothing to act on.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static final String NO_SERVICE = "push service not available";

    private static PushAgent sInstance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    /** Logging of the push service; there is none. */
    public void setDebugMode(boolean debugMode) {
    }

    /** Where the push service finds the app's resources; there is no service to use them. */
    public void setResourcePackageName(String packageName) {
    }

    /** Counts an app start for push statistics; there is no service to count it. */
    public void onAppStart() {
    }

    /** Empty: the device was never registered. */
    public String getRegistrationId() {
        return "";
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", NO_SERVICE);
    }

    public void enable(IUmengCallback callback) {
        callback.onFailure("-1", NO_SERVICE);
    }

    public void disable(IUmengCallback callback) {
        callback.onFailure("-1", NO_SERVICE);
    }

    public void addExclusiveAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        callback.onMessage(false, NO_SERVICE);
    }
}
