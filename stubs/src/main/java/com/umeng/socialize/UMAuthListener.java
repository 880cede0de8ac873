/*
 * Plain stand-in for umeng share's UMAuthListener, written for this project from its callers:
 * the outcome of a third-party sign-in or user-info request. onComplete's map holds the
 * platform's user fields.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
