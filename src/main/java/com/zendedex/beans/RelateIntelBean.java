/*
 * Holds one intel item related to a match: its title, publish-time text and an int leaning.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 比赛的相关情报
 */
public class RelateIntelBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String title;
    private String createtime;  //发布时间
    /**
     * Stays 0 when unset, which is the same as the away value, so an unset choice reads as away.
     */
    private int choice;  //倾向：3主，1中，0客

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getChoice() {
        return choice;
    }
}
