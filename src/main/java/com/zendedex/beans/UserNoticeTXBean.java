/*
 * One reminder that a followed user published a recommendation. It names the publisher, league,
 * teams and match time, carries a read flag, and every field is read-only.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 提醒通知：关注的人发布了比赛的推荐
 */
public class UserNoticeTXBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String nickname;  //发布人
    /**
     * A numeric timestamp, unlike mtime which is text, so the two are formatted differently for
     * display.
     */
    private long time;  //发布时间戳
    private String league;
    private String hometeam;
    private String guestteam;
    private String mtime;  //比赛时间
    private boolean iread;  //是否已读

    public String getNickname() {
        return nickname;
    }

    public long getTime() {
        return time;
    }

    public String getLeague() {
        return league;
    }

    public String getHometeam() {
        return hometeam;
    }

    public String getGuestteam() {
        return guestteam;
    }

    public String getMtime() {
        return mtime;
    }

    public boolean isIread() {
        return iread;
    }
}
