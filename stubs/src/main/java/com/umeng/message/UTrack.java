/*
 * Plain stand-in for umeng push's UTrack, written for this project from its callers: holds the
 * callback type through which alias requests report their outcome.
 */
package com.umeng.message;

public class UTrack {

    public interface ICallBack {

        void onMessage(boolean isSuccess, String message);
    }
}
