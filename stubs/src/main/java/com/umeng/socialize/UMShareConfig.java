/*
 * Plain stand-in for umeng share's UMShareConfig, written for this project from its callers:
 * sign-in settings. There is no sign-in service for them to act on.
 */
package com.umeng.socialize;

public class UMShareConfig {

    /** Whether asking for user info signs in first; no sign-in service reads it. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
