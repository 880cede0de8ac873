/*
 * Builds an app-order pay request from an outer order id and order type, then turns a successful
 * reply into a WeChat PayReq and sends it. init creates the SDK client and must precede
 * onTaskFinish, because api is null until it runs.
 */
package com.zendedex.utils;

import android.content.Context;

import com.zendedex.app.RequestBean;
import com.zendedex.beans.PayResultBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeiChatPayHelper {

    private static final String PAY_URL = "https://mobile.sportsapp.example/interface/v3.6/pay/appPay";

    RequestBean payBean = new RequestBean(PAY_URL, Method.POST);

    IWXAPI api = null;

    public void init(Context context){
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public RequestBean getPayRequstBean(String outerId, String oType) {
        // Clearing first drops parameters left from an earlier order, since this one request
        // object is reused.
        payBean.clearPrams();
        payBean.addParams("outerId", outerId);
        payBean.addParams("resource", "Android");
        // oType is already a String, so appending "" leaves the value unchanged.
        payBean.addParams("oType", oType + "");
        return payBean;
    }

    public void onTaskStart() {
    }

    public void onTaskFinish(Object object) {
        ResultParse parser = new ResultParse(object);
        LogUtil.log(this, "code=" + parser.getCode());
        // A failed code is only logged, and no pay request is built.
        if (!parser.isSuccess()) {
            LogUtil.log(this,"unsuccess");
            return;
        }

        PayResultBean payResultBean = parser.parseT(PayResultBean.class);

        // The request is filled from the reply's appid, partnerid, prepayid, noncestr, timestamp
        // and sign, plus the fixed package value.
        PayReq req = new PayReq();
        req.appId = payResultBean.getAppid();
        req.partnerId = payResultBean.getPartnerid();
        req.prepayId = payResultBean.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payResultBean.getNoncestr();
        req.timeStamp = payResultBean.getTimestamp();
        req.sign = payResultBean.getSign();

        // isS tells only whether the request reached WeChat, not the payment result.
        boolean isS = api.sendReq(req);
        LogUtil.log(this,"isS="+isS);
    }


}
