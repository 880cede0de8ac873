/*
 * Holds one match record as plain mutable fields: two grouping strings, home and guest team names
 * with string ids, integer scores, quiz and state values, a time kept as text, a round number and
 * a sid. Each field is read and written by a matching getter and setter with no checks or
 * conversion. Nothing links the fields, so a caller must keep each team name and its id in step
 * itself.
 */
package com.zendedex.beans.ecup;

import com.zendedex.library.entity.DBaseEntity;

public class MatchBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;

    private String grouping;
    private String grouping2;
    /**
     * A primitive int, so a score that was never set reads as 0, the same as a real score of 0.
     * The same holds for homescore.
     */
    private int guestscore;
    private String guestteam;
    private String guestteamid;
    private int homescore;
    private String hometeam;
    private String hometeamid;
    /**
     * Stored as an int rather than a boolean, so any value can be set. The class gives it no
     * meaning beyond what callers assign.
     */
    private int isquiz;
    private int matchstate;
    /**
     * Kept as the raw string with no parsing or format check, so sorting by it is textual unless a
     * caller parses it first.
     */
    private String matchtime;
    private int round;
    private String sid;

    public String getGrouping() {
        return grouping;
    }

    public void setGrouping(String grouping) {
        this.grouping = grouping;
    }

    public String getGrouping2() {
        return grouping2;
    }

    public void setGrouping2(String grouping2) {
        this.grouping2 = grouping2;
    }

    public int getGuestscore() {
        return guestscore;
    }

    public void setGuestscore(int guestscore) {
        this.guestscore = guestscore;
    }

    public String getGuestteam() {
        return guestteam;
    }

    public void setGuestteam(String guestteam) {
        this.guestteam = guestteam;
    }

    public String getGuestteamid() {
        return guestteamid;
    }

    public void setGuestteamid(String guestteamid) {
        this.guestteamid = guestteamid;
    }

    public int getHomescore() {
        return homescore;
    }

    public void setHomescore(int homescore) {
        this.homescore = homescore;
    }

    public String getHometeam() {
        return hometeam;
    }

    public void setHometeam(String hometeam) {
        this.hometeam = hometeam;
    }

    public String getHometeamid() {
        return hometeamid;
    }

    public void setHometeamid(String hometeamid) {
        this.hometeamid = hometeamid;
    }

    public int getIsquiz() {
        return isquiz;
    }

    public void setIsquiz(int isquiz) {
        this.isquiz = isquiz;
    }

    public int getMatchstate() {
        return matchstate;
    }

    public void setMatchstate(int matchstate) {
        this.matchstate = matchstate;
    }

    public String getMatchtime() {
        return matchtime;
    }

    public void setMatchtime(String matchtime) {
        this.matchtime = matchtime;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
