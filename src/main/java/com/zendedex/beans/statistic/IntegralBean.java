/*
 * Holds one team's row in a standings table: a name and id, a rank, a score and several int
 * counts, including win, draw and lost. Every value is stored exactly as set, with no check that
 * the values agree with one another or stay non-negative.
 */
package com.zendedex.beans.statistic;

/**
 * Every field defaults to 0 or null, so a row that was never filled in shows rank 0 and a null
 * team name.
 */
public class IntegralBean {

    private int draw;
    private int jq;
    private int jsq;
    private int lost;
    private int rank;
    private int score;
    private int sq;
    private String teamName;
    private int teamid;
    private int win;

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public void setJq(int jq) {
        this.jq = jq;
    }

    public void setJsq(int jsq) {
        this.jsq = jsq;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSq(int sq) {
        this.sq = sq;
    }

    public void setTeamid(int teamid) {
        this.teamid = teamid;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setWin(int win) {
        this.win = win;
    }

    public int getDraw() {
        return draw;
    }

    public int getJq() {
        return jq;
    }

    public int getJsq() {
        return jsq;
    }

    public int getLost() {
        return lost;
    }

    public int getRank() {
        return rank;
    }

    public int getScore() {
        return score;
    }

    public int getSq() {
        return sq;
    }

    public int getTeamid() {
        return teamid;
    }

    public int getWin() {
        return win;
    }

    public String getTeamName() {
        return teamName;
    }
}
