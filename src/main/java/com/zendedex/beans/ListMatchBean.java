/*
 * Holds one match filter option in a ranking list: a text id and a display name.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 榜单赛事筛选项
 */
public class ListMatchBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String id;  //赛事id
    private String name;  //赛事名

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
