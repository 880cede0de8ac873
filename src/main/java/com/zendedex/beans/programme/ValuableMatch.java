/*
 * Carries one match for a daily listing: team names and IDs, competition name, match time, a sort
 * code, a schedule ID and a recommend_count tally, all as plain properties with no checks.
 */
package com.zendedex.beans.programme;

/**
 * 类描述：今日价值比赛
 */

public class ValuableMatch {
    private String HomeTeam;//主队
    private String GuestTeam;//客队
    private String Name_JS;//比赛名字
    /**
     * Boxed, so it is null until set; unboxing it to long then throws NullPointerException.
     */
    private Long MatchTime;//比赛时间
    /**
     * A String here while GuestTeamID is an int, so comparing or joining the two team IDs needs a
     * conversion on one side.
     */
    private String HomeTeamID;//主队id
    private String sort;//编码id
    private int ScheduleID;//比分id
    private int GuestTeamID;//客队id
    /**
     * Defaults to 0 when never set.
     */
    private int recommend_count;//关注数量

    public String getHomeTeam() {
        return HomeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        HomeTeam = homeTeam;
    }

    public String getGuestTeam() {
        return GuestTeam;
    }

    public void setGuestTeam(String guestTeam) {
        GuestTeam = guestTeam;
    }

    public String getName_JS() {
        return Name_JS;
    }

    public void setName_JS(String name_JS) {
        Name_JS = name_JS;
    }

    public Long getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(Long matchTime) {
        MatchTime = matchTime;
    }

    public String getHomeTeamID() {
        return HomeTeamID;
    }

    public void setHomeTeamID(String homeTeamID) {
        HomeTeamID = homeTeamID;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getScheduleID() {
        return ScheduleID;
    }

    public void setScheduleID(int scheduleID) {
        ScheduleID = scheduleID;
    }

    public int getGuestTeamID() {
        return GuestTeamID;
    }

    public void setGuestTeamID(int guestTeamID) {
        GuestTeamID = guestTeamID;
    }

    public int getRecommend_count() {
        return recommend_count;
    }

    public void setRecommend_count(int recommend_count) {
        this.recommend_count = recommend_count;
    }
}
