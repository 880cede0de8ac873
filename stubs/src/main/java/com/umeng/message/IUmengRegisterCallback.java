/*
 * Plain stand-in for umeng push's IUmengRegisterCallback, written for this project from its
 * callers: the outcome of registering the device for push; success carries the device token.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorMessage);
}
