/*
 * Holds one intelligence item about a match as plain fields with getters and setters: identifiers,
 * league and team names, scores, an odds range, several time values, counters and three OddsBean
 * references. Each accessor reads or writes exactly one field with no conversion or check, so
 * values keep whatever form the producer supplied. Unset String and OddsBean fields stay null, and
 * unset int and long fields stay 0. It extends DBaseEntity and is otherwise self-contained.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 情报实体类
 */
public class GQIntelBean extends DBaseEntity {

    /**
     * Java serialization compares this value when reading an instance back, so changing it makes
     * previously serialized GQIntelBean data unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String newsid;

    private String tag;

    private String sid;

    private String title;

    private String color;

    private String leagueId;

    private String league;

    private String matchintro;

    /**
     * Kept as a String like upodds, so any numeric comparison between the two needs parsing by the
     * caller; this class never checks that downodds is not above upodds.
     */
    private String downodds; // 赔率最小值

    private String upodds; // 赔率最大值

    private String weekDayName; // 周几

    private String goals;

    /**
     * Scores are Strings, not numbers, so a score such as "2" must be parsed before arithmetic,
     * and an unset score is null rather than 0.
     */
    private String homescore;

    private String hometeam;

    private String hometeamid;

    /**
     * Defaults to 0 when never set, so a stored state of 0 cannot be told apart from one that was
     * never assigned.
     */
    private int matchstate;

    /**
     * mtime, createtime and matchtime are three independent long fields, and matchtime2 is a
     * separate String; setting any one of them never updates the others.
     */
    private long mtime;

    private String guestscore;

    private String guestteam;

    private String guestteamid;

    private String leagueColor;

    private String mid;

    private String sort;

    /**
     * infoCount (String) and info_count (int) are two distinct fields: setInfoCount("5") leaves
     * getInfo_count() at 0, and setInfo_count(5) leaves getInfoCount() null.
     */
    private String infoCount;

    private String mark;

    private String content;

    private String matchtime2;

    private long createtime;

    private long matchtime;

    /**
     * spf, dx and ya stay null until their setters run, so callers must check for null before
     * reading odds from them.
     */
    private OddsBean spf;

    private OddsBean dx;

    private OddsBean ya;

    private int recommand;// 推荐

    private int info_count;

    private int info;// 情报

    /**
     * An int defaulting to 0; the class gives no value of choice any special meaning.
     */
    private int choice;

    public void setMatchtime2(String matchtime2) {
        this.matchtime2 = matchtime2;
    }

    public String getMatchtime2() {
        return matchtime2;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMark() {
        return mark;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setMatchintro(String matchintro) {
        this.matchintro = matchintro;
    }

    public String getMatchintro() {
        return matchintro;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }


    /**
     * Writes only the String infoCount field; the int info_count is untouched.
     */
    public void setInfoCount(String infoCount) {
        this.infoCount = infoCount;
    }

    public String getInfoCount() {
        return infoCount;
    }


    public void setDownodds(String downodds) {
        this.downodds = downodds;
    }

    public void setUpodds(String upodds) {
        this.upodds = upodds;
    }

    public void setWeekDayName(String weekDayName) {
        this.weekDayName = weekDayName;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    public String getDownodds() {
        return downodds;
    }

    public String getUpodds() {
        return upodds;
    }

    public String getWeekDayName() {
        return weekDayName;
    }

    public String getGoals() {
        return goals;
    }

    public int getChoice() {
        return choice;
    }

    public void setChoice(int choice) {
        this.choice = choice;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGuestscore() {
        return guestscore;
    }

    public void setGuestscore(String guestscore) {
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

    public String getHomescore() {
        return homescore;
    }

    public void setHomescore(String homescore) {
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

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public int getMatchstate() {
        return matchstate;
    }

    public void setMatchstate(int matchstate) {
        this.matchstate = matchstate;
    }

    public long getMtime() {
        return mtime;
    }

    public void setMtime(long mtime) {
        this.mtime = mtime;
    }

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public long getMatchtime() {
        return matchtime;
    }

    public void setMatchtime(long matchtime) {
        this.matchtime = matchtime;
    }

    /**
     * Returns the stored OddsBean reference itself, so changes made through it alter this bean's
     * spf, and it is null if setSpf was never called.
     */
    public OddsBean getSpf() {
        return spf;
    }

    public void setSpf(OddsBean spf) {
        this.spf = spf;
    }

    public OddsBean getDx() {
        return dx;
    }

    public void setDx(OddsBean dx) {
        this.dx = dx;
    }

    public OddsBean getYa() {
        return ya;
    }

    public void setYa(OddsBean ya) {
        this.ya = ya;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getRecommand() {
        return recommand;
    }

    /**
     * Writes only the int info_count field; the String infoCount keeps its own value.
     */
    public void setInfo_count(int info_count) {
        this.info_count = info_count;
    }

    public int getInfo_count() {
        return info_count;
    }

    public void setRecommand(int recommand) {
        this.recommand = recommand;
    }

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }

}
