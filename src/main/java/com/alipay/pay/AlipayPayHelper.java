/*
 * Runs an Alipay payV2 call on a background thread and turns the returned status into one of three
 * callback methods. getInstance keeps one shared instance and overwrites its activity and callback
 * on every call. A later getInstance made while a payment is still running therefore redirects
 * that result to the newer callback. PayThread posts the result to the main looper, where
 * payStateCallBack reads it.
 */
package com.alipay.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Singleton wrapper around Alipay's PayTask.
 * Obtain it with getInstance(activity, callback), then call startPay(orderString);
 * the payment state is reported to the callback on the main thread.
 */
public class AlipayPayHelper {
    private Activity activity;


    /**
     * Returns this so calls can be chained, and lets the callback be replaced after getInstance.
     */
    public AlipayPayHelper setPayStateCallback(PayStateCallback payStateCallback) {
        this.payStateCallback = payStateCallback;
        return this;
    }

    private PayStateCallback payStateCallback;

    private static AlipayPayHelper instance;

    private AlipayPayHelper() {

    }

    /**
     * Creates the instance lazily without synchronization, then replaces its activity and callback
     * even when it already existed.
     */
    public static AlipayPayHelper getInstance(Activity activity, PayStateCallback payStateCallback) {
        if (instance == null) {
            instance = new AlipayPayHelper();
        }
        instance.setActivity(activity);
        instance.setPayStateCallback(payStateCallback);
        return instance;
    }


    private void setActivity(Activity activity) {
        this.activity = activity;
    }


    /**
     * Each call starts a separate thread.
     */
    public void startPay(String orderInfo) {
        PayThread p = new PayThread(orderInfo);
        p.start();
    }

    class PayThread extends Thread {
        String orderstr;

        public PayThread(String orderstr) {
            this.orderstr = orderstr;
        }

        public void run() {
            // Reads the activity field when the thread runs, not when startPay was called.
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderstr, true);
            // Posting to the main looper makes the callback run on the UI thread, not on this
            // worker thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    payStateCallBack(result);
                }
            });
        }
    }

    private void payStateCallBack(Map<String, String> result) {
        PayResult payResult = new PayResult(result);
        String resultInfo = payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        Log.e("alipay", "resultInfo:" + resultInfo + ",resultStatus:" + resultStatus + "," + payResult.toString());
        // Only "9000" reaches onPaySuccess and only "8000" reaches onPayWatting; any other status,
        // including null, ends in onPayFailed.
        if (TextUtils.equals(resultStatus, "9000")) {
            // With no callback set, the result is only logged.
            if (payStateCallback != null) {
                payStateCallback.onPaySuccess("支付成功");
            }
        } else if (TextUtils.equals(resultStatus, "8000")) {
            if (payStateCallback != null) {
                payStateCallback.onPayWatting("支付结果确认中");
            }
        } else if (TextUtils.equals(resultStatus, "6001")) {
            if (payStateCallback != null) {
                payStateCallback.onPayFailed("支付已取消");
            }
        } else if (TextUtils.equals(resultStatus, "4000")) {
            if (payStateCallback != null) {
                payStateCallback.onPayFailed("支付失败");
            }
        } else {
            if (payStateCallback != null) {
                payStateCallback.onPayFailed("支付失败");
            }
        }


    }
}
