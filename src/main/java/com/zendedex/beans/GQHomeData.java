/*
 * Pairs a home-page entry label with an icon resource id.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 首页数据入口：名称和图标资源
 */
public class GQHomeData extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * Stays 0 when unset, and 0 is never a valid Android resource id.
     */
    private int img;  //图标drawable资源id

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
