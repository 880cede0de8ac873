/*
 * Holds one match row as plain mutable state: team names and numeric ids for both sides, both
 * scores, a league name, a match time kept as text, two odds values kept as strings, three
 * counters and two flags. Every getter returns the field as stored and every setter overwrites it
 * with no check, so a value is only what a caller last assigned. Unlike the other beans here, it
 * implements Serializable directly instead of extending DBaseEntity. It declares no
 * serialVersionUID, so the JVM computes one from the class shape, and adding, removing or renaming
 * members changes that id.
 */
package com.zendedex.beans;

import java.io.Serializable;

public class FindIndexMatchBean implements Serializable {

    /**
     * color is kept as a String, so its format is whatever the source supplies; nothing here
     * parses or checks it.
     */
    private String color;
    private String downodds;
    /**
     * goals is text rather than a number, unlike homeScore and guestScore, so it cannot be
     * compared or summed without parsing.
     */
    private String goals;
    /**
     * The int score, id and count fields default to 0 until set, so a 0 cannot be told apart from
     * a value that was never assigned.
     */
    private int guestScore;
    private String guestteam;
    private int guestteamid;
    private int homeScore;
    private String hometeam;
    private int hometeamid;
    private int infoCount;
    private String league;
    /**
     * live and quiz default to false when their setters are never called.
     */
    private boolean live;
    private int matchState;
    /**
     * matchtime is a String, not a long as in GQColdBean, so any ordering by it here would be
     * textual.
     */
    private String matchtime;
    private int mid;
    private int modelCount;
    private boolean quiz;
    private int recommendCount;
    /**
     * upodds and downodds are strings, so any arithmetic on them needs parsing by the caller.
     */
    private String upodds;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDownodds() {
        return downodds;
    }

    public void setDownodds(String downodds) {
        this.downodds = downodds;
    }

    public String getGoals() {
        return goals;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(int guestScore) {
        this.guestScore = guestScore;
    }

    public String getGuestteam() {
        return guestteam;
    }

    public void setGuestteam(String guestteam) {
        this.guestteam = guestteam;
    }

    public int getGuestteamid() {
        return guestteamid;
    }

    public void setGuestteamid(int guestteamid) {
        this.guestteamid = guestteamid;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public String getHometeam() {
        return hometeam;
    }

    public void setHometeam(String hometeam) {
        this.hometeam = hometeam;
    }

    public int getHometeamid() {
        return hometeamid;
    }

    public void setHometeamid(int hometeamid) {
        this.hometeamid = hometeamid;
    }

    public int getInfoCount() {
        return infoCount;
    }

    public void setInfoCount(int infoCount) {
        this.infoCount = infoCount;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public int getMatchState() {
        return matchState;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public String getMatchtime() {
        return matchtime;
    }

    public void setMatchtime(String matchtime) {
        this.matchtime = matchtime;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getModelCount() {
        return modelCount;
    }

    public void setModelCount(int modelCount) {
        this.modelCount = modelCount;
    }

    public boolean isQuiz() {
        return quiz;
    }

    public void setQuiz(boolean quiz) {
        this.quiz = quiz;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    public String getUpodds() {
        return upodds;
    }

    public void setUpodds(String upodds) {
        this.upodds = upodds;
    }
}
