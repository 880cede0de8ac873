/*
 * Holds the custom payload of a push message: an int category, a target id, a title and a URL.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 推送消息的自定义内容：catalog是消息类别，targetid是比赛、资讯或荐单的id
 */
public class GQNotice extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private int catalog;
    /**
     * Kept as a string, so targets of any kind fit without numeric parsing.
     */
    private String targetid;
    private String title;
    private String url;

    public int getCatalog() {
        return catalog;
    }

    public String getTargetid() {
        return targetid;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
