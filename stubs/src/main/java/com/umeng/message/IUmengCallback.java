/*
 * Plain stand-in for umeng push's IUmengCallback, written for this project from its callers: the
 * outcome of turning push on or off.
 */
package com.umeng.message;

public interface IUmengCallback {

    void onSuccess();

    void onFailure(String errorCode, String errorMessage);
}
