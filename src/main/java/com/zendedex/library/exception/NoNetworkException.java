/*
 * Checked exception thrown by the synchronous OkHttpUtil requests when no connected network is
 * reported.
 */
package com.zendedex.library.exception;

/**
 * 没有可用网络时发出请求抛出的异常.
 */
public class NoNetworkException extends Exception {

    private static final long serialVersionUID = 1L;

    public NoNetworkException() {
        super("No network is available");
    }

}
