/*
 * Carries one match's score snapshot: team names, both scores as text, match clock, half-time
 * text, league name and an int style for each score. All ten values arrive through the constructor
 * and are read back through getters. Half-time text is the one value that can be replaced later.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

public class ScoreToastBean extends DBaseEntity {

    /**
     * If instances are serialized, this fixed version number is what Java serialization compares
     * on reading.
     */
    private static final long serialVersionUID = 1L;

    private int matchState; // 比赛状态
    private String homeTeam; // 主队名称
    private String guestTeam; // 客队名称
    private String homeScore; // 主队分数
    private String guestScore; // 客队分数
    private String matchTime; // 比赛倒计时
    private String halfMatchTime; // 半场比分拼接
    private String leagueName; // 联赛名称

    private int homeScoreColor; // 主队比分样式
    private int guestScoreColor; // 客队比分样式

    /**
     * Takes values in the order state, home team, guest team, home score, guest score, match time,
     * half-time, league, then the two score styles. Home and guest arguments sit side by side with
     * the same type, so swapping them still compiles.
     */
    public ScoreToastBean(int matchState, String homeTeam, String guestTeam,
                          String homeScore, String guestScore, String matchTime, String halfMatchTime,
                          String leagueName, int homeScoreColor, int guestScoreColor) {
        super();
        this.matchState = matchState;
        this.homeTeam = homeTeam;
        this.guestTeam = guestTeam;
        this.homeScore = homeScore;
        this.guestScore = guestScore;
        this.matchTime = matchTime;
        this.halfMatchTime = halfMatchTime;
        this.leagueName = leagueName;
        this.homeScoreColor = homeScoreColor;
        this.guestScoreColor = guestScoreColor;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getMatchState() {
        return matchState;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getHalfMatchTime() {
        return halfMatchTime;
    }

    /**
     * Only mutator in the class, so every other field keeps its constructed value.
     */
    public void setHalfMatchTime(String halfMatchTime) {
        this.halfMatchTime = halfMatchTime;
    }

    public int getHomeScoreColor() {
        return homeScoreColor;
    }

    public int getGuestScoreColor() {
        return guestScoreColor;
    }
}
