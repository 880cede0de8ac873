/*
 * Holds a home-page news column's title and its timestamp text.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 首页资讯专栏
 */
public class IndexNewsTopic extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String title;
    /**
     * Must be parsed with the matching pattern before any date arithmetic.
     */
    private String time;  //时间，yyyy-MM-dd HH:mm:ss

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
