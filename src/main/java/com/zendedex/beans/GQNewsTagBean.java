/*
 * Holds one news tag's numeric id and display name.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 资讯标签实体类
 */
public class GQNewsTagBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
