/*
 * Holds one home-page statistic card. It has the match and teams, a label and a note, a result
 * type, current and record streak counts, and two value strings.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 首页热门数据卡片（极限、盘王、爆冷等）
 */
public class IndexLimitionBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private int id;
    private String sid;  //比赛id
    private String hometeam;
    private String guestteam;
    private String teamname;  //对阵或球队名
    private String name;  //标签文字
    private String mark;  //说明
    /**
     * Stays 0 when unset, which is the same as the away-win value, so an unset type reads as an
     * away win.
     */
    private int type;  //3主胜，1平，0客胜
    private int mostresult;  //近期连续场数
    private int historymostresult;  //历史最高场数
    /**
     * These are strings because they may end in %. For example, "65%" needs the % removed before
     * Double.parseDouble.
     */
    private String sort;  //数值，可带%
    private String maxname;  //数值，可带%

    public int getId() {
        return id;
    }

    public String getSid() {
        return sid;
    }

    public String getHometeam() {
        return hometeam;
    }

    public String getGuestteam() {
        return guestteam;
    }

    public String getTeamname() {
        return teamname;
    }

    public String getName() {
        return name;
    }

    public String getMark() {
        return mark;
    }

    public int getType() {
        return type;
    }

    public int getMostresult() {
        return mostresult;
    }

    public int getHistorymostresult() {
        return historymostresult;
    }

    public String getSort() {
        return sort;
    }

    public String getMaxname() {
        return maxname;
    }
}
