/*
 * Holds one account entry as three read-only strings: business name, amount and time.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 账户明细实体类
 */
public class AccountBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String business;  //业务名称
    /**
     * Kept as text, so it must be parsed before any arithmetic or sign check.
     */
    private String amount;    //金额，单位分，支出为负数
    private String time;      //时间

    public String getBusiness() {
        return business;
    }

    public String getAmount() {
        return amount;
    }

    public String getTime() {
        return time;
    }
}
