/*
 * Describes one option in UserModePayBean's modelTypeVOList: effective time, price, type and
 * remark, all stored as strings with plain accessors.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

public class UserModePayType extends DBaseEntity{
    private static final long serialVersionUID = 1L;
    private String effectiveTime;//有效期
    /**
     * The price is text, so no numeric or range check happens here. Parse it before calculating.
     */
    private String price;//金额
    /**
     * The type is a free String. No set of allowed values is enforced.
     */
    private String type;//产品周期
    private String remark;//备注

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }
}
