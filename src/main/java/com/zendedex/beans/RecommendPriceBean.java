/*
 * Pairs a price amount with its display label, both fixed at construction.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 推荐的价格选项：amount是金额（钻石数乘100），desc是显示的文字，如“18钻石”
 */
public class RecommendPriceBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private int amount;
    private String desc;

    /**
     * For example, 18 diamonds gives amount 1800 with desc "18钻石".
     */
    public RecommendPriceBean(int amount, String desc) {
        this.amount = amount;
        this.desc = desc;
    }

    public int getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }
}
