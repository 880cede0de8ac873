/*
 * Holds a match's home and guest team names and numeric ids; unlike the other beans here, it does
 * not extend DBaseEntity.
 */
package com.zendedex.beans;

/**
 * 赛事信息
 */

public class scheduleInfoData {

    private String GuestTeam;
    /**
     * The ids are long and read 0 until set, while the names read null until set.
     */
    private long GuestTeamID;
    private String HomeTeam;
    private long HomeTeamID;

    public void setGuestTeam(String guestTeam) {
        GuestTeam = guestTeam;
    }

    public void setGuestTeamID(long guestTeamID) {
        GuestTeamID = guestTeamID;
    }

    public void setHomeTeam(String homeTeam) {
        HomeTeam = homeTeam;
    }

    public void setHomeTeamID(long homeTeamID) {
        HomeTeamID = homeTeamID;
    }

    public long getGuestTeamID() {
        return GuestTeamID;
    }

    public long getHomeTeamID() {
        return HomeTeamID;
    }

    public  String getGuestTeam() {
        return GuestTeam;
    }

    public String getHomeTeam() {
        return HomeTeam;
    }
}
