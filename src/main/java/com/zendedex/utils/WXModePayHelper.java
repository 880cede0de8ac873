/*
 * Prepares a model-pay order request, then hands the signing fields from the server's reply to the
 * WeChat SDK, which opens its payment screen. init creates and registers the SDK client.
 * getPayRequstBean refills the single reused POST request with the order parameters. onTaskFinish
 * parses the reply and sends the pay request. init must run before onTaskFinish, since api stays
 * null until then.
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

/**
 * 类描述：微信支付
 */
public class WXModePayHelper {

    private static final String PAY_URL = "https://mobile.sportsapp.example/interface/v3.6/pay/modelPay/new";

    /**
     * One request object per helper; each getPayRequstBean call clears and rewrites its
     * parameters, so every returned bean is the same object.
     */
    RequestBean payBean = new RequestBean(PAY_URL, Method.POST);

    IWXAPI api = null;

    public void init(Context context){
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public RequestBean getPayRequstBean(String modelType,String serviceType, String matchId) {
        payBean.clearPrams();
        payBean.addParams("modelType", modelType);
        payBean.addParams("resource", "Android");
        payBean.addParams("serviceType", serviceType);
        payBean.addParams("matchId", matchId);
        return payBean;
    }

    public void onTaskStart() {
    }

    public void onTaskFinish(Object object) {
        ResultParse parser = new ResultParse(object);
        LogUtil.log(this,"object      "+object.toString());
        LogUtil.log(this, "code=" + parser.getCode());
        // On a failed code it only logs and returns, so no payment screen opens.
        if (!parser.isSuccess()) {

            LogUtil.log(this,"unsuccess");

            return;
        }

        PayResultBean payResultBean = parser.parseT(PayResultBean.class);

        PayReq req = new PayReq();
        req.appId = payResultBean.getAppid();
        req.partnerId = payResultBean.getPartnerid();
        req.prepayId = payResultBean.getPrepayid();
        // The fixed package value the WeChat pay request expects next to the server-signed fields.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payResultBean.getNoncestr();
        req.timeStamp = payResultBean.getTimestamp();
        req.sign = payResultBean.getSign();

        // isS only reports whether the request was handed to WeChat, not how the payment ended.
        boolean isS = api.sendReq(req);
        LogUtil.log(this,"isS="+isS);
    }


}
