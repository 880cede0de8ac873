/*
 * Holds only the icon URL of one medal, read-only through its getter.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 用户勋章（称号），显示为图标
 */
public class UserMedalBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String url;  //图标地址

    public String getUrl() {
        return url;
    }
}
