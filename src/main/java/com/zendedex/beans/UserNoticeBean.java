/*
 * One system notice with id, title, body, time text and read flag, all read-only here.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 系统通知
 */
public class UserNoticeBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private int mid;  //通知id
    private String title;
    private String content;
    /**
     * Kept as text; because this pattern is fixed-width with the largest unit first, sorting the
     * strings also sorts by time.
     */
    private String time;  //时间，yyyy-MM-dd HH:mm:ss
    private boolean iread;  //是否已读

    public int getMid() {
        return mid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public boolean isIread() {
        return iread;
    }
}
