/*
 * Holds one past-match row with both team names and IDs, league, time, pan, result and score, all
 * set and read unchanged through accessors.
 */
package com.zendedex.beans.recode;

/**
 * 类描述：近期比分战绩实体
 */
public class RecodeHomeAll {
    private String guestTeam;
    /**
     * Team IDs are long here, while the programme beans hold them as int or String, so matching
     * IDs across them needs a conversion.
     */
    private long guestTeamId;
    private String homeTeam;
    private long homeTeamId;
    private String league;
    /**
     * Kept as the raw string; no date parsing happens here.
     */
    private String mtime;
    private String pan;
    private String result;
    /**
     * Score and result are plain strings, so any split into goals or outcome happens in the
     * caller.
     */
    private String score;

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public void setGuestTeamId(long guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setHomeTeamId(long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setLeague(String league) {this.league = league; }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public long getGuestTeamId() {
        return guestTeamId;
    }

    public long getHomeTeamId() {
        return homeTeamId;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public String getLeague() {
        return league;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getMtime() {
        return mtime;
    }

    public String getPan() {
        return pan;
    }

    public String getResult() {
        return result;
    }

    public String getScore() {
        return score;
    }
}
