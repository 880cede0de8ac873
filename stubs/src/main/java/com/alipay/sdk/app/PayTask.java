/*
 * Plain stand-in for the Alipay SDK's PayTask, written for this project from its caller
 * (com.alipay.pay.AlipayPayHelper): Alipay billing can't be had, so no payment ever happens.
 * payV2 answers at once, unpaid, the way Alipay reports a payment the user cancelled: the map
 * holds "resultStatus" "6001", an empty "result" and a "memo" saying why.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付宝服务不可用，支付已取消");
        return result;
    }
}
