/*
 * Holds one match marked as valuable: the two teams and their ids, a name, a match time, a sort
 * value and a recommendation count.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 名称：有价值赛事
 */

public class ValuableMatchBean extends DBaseEntity {

    /**
     * The fields are package-private and keep their capitalised names. HomeTeam starts null while
     * GuestTeam and Name_JS start as empty strings, so code reading both team names must allow for
     * null on the home side only.
     */
    String HomeTeam;
    String GuestTeam="";
    String Name_JS="";
    /**
     * A long whose unit this class does not fix; it reads 0 when never set.
     */
    long MatchTime;
    /**
     * HomeTeamID is a string but GuestTeamID is an int, so comparing or joining the two ids needs
     * a conversion.
     */
    String HomeTeamID;
    String sort;
    String ScheduleID;
    int GuestTeamID;
    int recommend_count;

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

    public long getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(long matchTime) {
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

    public String getScheduleID() {
        return ScheduleID;
    }

    public void setScheduleID(String scheduleID) {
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
