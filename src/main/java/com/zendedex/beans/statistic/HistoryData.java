/*
 * Records one past match as two teams, each with a name and an integer id, plus league, mtime,
 * pan, result and score, all kept as strings. Unlike the sibling beans it extends nothing and
 * declares no serialization id. Fields that are never set keep Java defaults: null for the strings
 * and 0 for the ids.
 */
package com.zendedex.beans.statistic;

public class HistoryData
{
    private String guestTeam;
    /**
     * An id of 0 cannot be told apart from one that was never assigned, since an int has no null.
     */
    private int guestTeamId;
    private String homeTeam;
    private int homeTeamId;
    private String league;
    private String mtime;
    private String pan;
    private String result;
    /**
     * Score is free text; nothing here splits it into home and guest goals.
     */
    private String score;

    public void setResult(String result) {
        this.result = result;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public void setGuestTeamId(int guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setHomeTeamId(int homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getGuestTeamId() {
        return guestTeamId;
    }

    public String getResult() {
        return result;
    }

    public String getPan() {
        return pan;
    }

    public String getMtime() {
        return mtime;
    }

    public String getLeague() {
        return league;
    }

    public int getHomeTeamId() {
        return homeTeamId;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public String getHomeTeam() {
        return homeTeam;
    }


    public String getScore() {
        return score;
    }
}
