/*
 * Holds the avatar URL of one user shown in a buyer list.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 购买荐单的用户，只显示头像
 */
public class HeaderBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String pic;  //头像地址

    public String getPic() {
        return pic;
    }
}
