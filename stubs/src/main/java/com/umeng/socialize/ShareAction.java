/*
 * Plain stand-in for umeng share's ShareAction, written for this project from its callers:
 * sharing to a third-party platform can't be had, so share() reports through the callback's
 * onError that the platform's client / share service is not available.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA mPlatform;
    private UMShareListener mCallback;
    private Object mMedia;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public void share() {
        if (mCallback == null) {
            return;
        }
        mCallback.onStart(mPlatform);
        mCallback.onError(mPlatform, UMShareAPI.notAvailable(mPlatform));
    }
}
