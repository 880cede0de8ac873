/*
 * Starts a WeChat payment from the order parameters the server returns. init creates one shared
 * instance that registers the app id. doPay then checks the installed app, parses the JSON,
 * requires all seven signing fields and sends a PayReq. Within this class the callback only ever
 * gets onError with one of the three codes; onSuccess and onCancel are not called here.
 */
package com.zendedex.wxapi;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付：init注册appid后，doPay把服务器下单返回的参数（appid、partnerid、prepayid、package、
 * noncestr、timestamp、sign）组成PayReq发给微信。不能发起时通过onError回报错误码。
 */
public class WXPayCallBack {

    /** 未安装微信或微信版本过低 */
    public static final int NO_OR_LOW_WX = 1;
    /** 支付参数错误 */
    public static final int ERROR_PAY_PARAM = 2;
    /** 支付失败 */
    public static final int ERROR_PAY = 3;

    /**
     * One instance for the whole process; it stays null until init, so getInstance returns null
     * before then.
     */
    private static WXPayCallBack mWXPay;
    private IWXAPI mWXApi;
    private WXPayResultCallBack mCallback;

    public interface WXPayResultCallBack {
        void onSuccess();   //支付成功

        void onError(int error_code);   //支付失败

        void onCancel();    //支付取消
    }

    private WXPayCallBack(Context context, String wx_appid) {
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(wx_appid);
    }

    /**
     * 只在第一次调用时创建实例，之后的appid不再生效
     */
    public static void init(Context context, String wx_appid) {
        if (mWXPay == null) {
            mWXPay = new WXPayCallBack(context, wx_appid);
        }
    }

    public static WXPayCallBack getInstance() {
        return mWXPay;
    }

    /**
     * 发起支付
     *
     * @param pay_param 服务器返回的支付参数（json）
     * @param callback  支付结果回调
     */
    public void doPay(String pay_param, WXPayResultCallBack callback) {
        // The callback is stored even when the payment stops early, and it replaces any callback
        // from an earlier call.
        mCallback = callback;

        if (!check()) {
            if (mCallback != null) {
                mCallback.onError(NO_OR_LOW_WX);
            }
            return;
        }

        JSONObject param;
        try {
            param = new JSONObject(pay_param);
        } catch (JSONException e) {
            e.printStackTrace();
            if (mCallback != null) {
                mCallback.onError(ERROR_PAY_PARAM);
            }
            return;
        }
        // optString gives "" for a missing key, so an absent field and an empty field both end in
        // ERROR_PAY_PARAM.
        if (TextUtils.isEmpty(param.optString("appid")) || TextUtils.isEmpty(param.optString("partnerid"))
                || TextUtils.isEmpty(param.optString("prepayid")) || TextUtils.isEmpty(param.optString("package"))
                || TextUtils.isEmpty(param.optString("noncestr")) || TextUtils.isEmpty(param.optString("timestamp"))
                || TextUtils.isEmpty(param.optString("sign"))) {
            if (mCallback != null) {
                mCallback.onError(ERROR_PAY_PARAM);
            }
            return;
        }

        PayReq req = new PayReq();
        req.appId = param.optString("appid");
        req.partnerId = param.optString("partnerid");
        req.prepayId = param.optString("prepayid");
        req.packageValue = param.optString("package");
        req.nonceStr = param.optString("noncestr");
        req.timeStamp = param.optString("timestamp");
        req.sign = param.optString("sign");

        // A false result from sendReq means the request was not sent, and this is reported as
        // ERROR_PAY. A true result says nothing about how the payment ends.
        if (!mWXApi.sendReq(req) && mCallback != null) {
            mCallback.onError(ERROR_PAY);
        }
    }

    //检测是否支持微信支付
    private boolean check() {
        // Requires the WeChat app to be installed and its supported API level to be at least the
        // SDK's minimum for payment.
        return mWXApi.isWXAppInstalled() && mWXApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }
}
