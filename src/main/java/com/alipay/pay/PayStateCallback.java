/*
 * Receives AlipayPayHelper's payment outcomes on the main thread, each with a message.
 */
package com.alipay.pay;

public interface PayStateCallback {
    void onPaySuccess(String message);
    void onPayFailed(String message);
    void onPayWatting(String message);
}
