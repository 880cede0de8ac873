/*
 * Names one live stream source and its playback URL.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 直播源实体类
 */
public class GQLivesBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String name;  //直播源名称
    private String url;   //直播地址

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
