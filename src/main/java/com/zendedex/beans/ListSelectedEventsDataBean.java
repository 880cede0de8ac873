/*
 * Holds only the date text of a selected match group.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 已选赛事的日期
 */
public class ListSelectedEventsDataBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String time;  //日期

    public String getTime() {
        return time;
    }
}
