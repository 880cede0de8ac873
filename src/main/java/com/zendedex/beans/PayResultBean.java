/*
 * Holds the six order values a WeChat PayReq is built from, all as read-only strings.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 微信支付下单结果，用来组成PayReq
 */
public class PayResultBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String appid;
    private String partnerid;  //商户号
    private String prepayid;  //预支付订单号
    private String noncestr;  //随机串
    private String timestamp;  //时间戳
    /**
     * The signature was computed over the other values, so each one must be passed to PayReq
     * unchanged.
     */
    private String sign;  //签名

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
