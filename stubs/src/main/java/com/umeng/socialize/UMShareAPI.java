/*
 * Plain stand-in for umeng share's UMShareAPI, written for this project from its callers:
 * third-party sign-in can't be had, so doOauthVerify and getPlatformInfo report through the
 * listener's onError that the platform's client / sign-in service is not available. No
 * third-party screen is ever opened, so onActivityResult has nothing to pass on.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** action values given to UMAuthListener. */
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** The stand-in opens no third-party screen, so the config has nothing to change. */
    public void setShareConfig(UMShareConfig config) {
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_AUTHORIZE, notAvailable(platform));
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE, notAvailable(platform));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static Throwable notAvailable(SHARE_MEDIA platform) {
        return new IllegalStateException(platform + " client / sign-in and share service not available");
    }
}
