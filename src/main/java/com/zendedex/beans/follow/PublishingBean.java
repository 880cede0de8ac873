/*
 * Records the match and option picked while publishing. Every field has both a getter and a
 * setter, so the record can be filled in step by step. All values, including the time, the page
 * index and the choice, are strings.
 */
package com.zendedex.beans.follow;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 发方案时选中的一场比赛和选项，存在ACache的"user_programme_gq"下
 */
public class PublishingBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String sId;  //比赛id
    private String hName;  //主队
    private String gName;  //客队
    /**
     * Milliseconds as text, so it needs Long.parseLong before it can be used as a time.
     */
    private String matchtime;  //比赛时间，毫秒
    private String league;  //联赛
    private String type;  //玩法页序号
    private String choice;  //选项：3、1、0
    private String displayName;  //按钮上显示的选项

    /**
     * The accessors are getsId, gethName and getgName, lowercase after get, so callers must use
     * exactly these names.
     */
    public String getsId() {
        return sId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    public String gethName() {
        return hName;
    }

    public void sethName(String hName) {
        this.hName = hName;
    }

    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    public String getMatchtime() {
        return matchtime;
    }

    public void setMatchtime(String matchtime) {
        this.matchtime = matchtime;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChoice() {
        return choice;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
