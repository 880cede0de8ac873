/*
 * Holds a coupon's numeric id, its status as text and its expiry text.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 优惠券实体类
 */
public class CouponBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private int id;
    /**
     * The status is a string, so the check for "0" must compare text. A null status is not equal
     * to "0".
     */
    private String status;  //状态，"0"为可用，其它为已过期
    private String endTime;  //有效期

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getEndTime() {
        return endTime;
    }
}
