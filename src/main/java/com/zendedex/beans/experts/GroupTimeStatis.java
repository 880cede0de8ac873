/*
 * Holds one grouped statistics row for a user, with the same counts, profit and rates as GoodPlays
 * plus a group number, a unit string and a unit value. All fields are plain and mutable, read and
 * written one to one through getters and setters. Unlike GoodPlays it does not extend DBaseEntity,
 * and its win rate is an int while its profit rate stays a String, so code moving values between
 * the two types must convert the win rate. Nothing is derived: counts, profit and both rates are
 * each set separately by the caller.
 */
package com.zendedex.beans.experts;

/**
 * 赛季统计实体
 */
public class GroupTimeStatis {
    int gonum;//注数
    int groupunit;//组
    int losenum;
    int playtype;//1-胜负 2-让球 3-大小 4-猜球 5-推荐
    int profit;//	盈亏
    String profitRate;//盈利率
    int recommendCount;//推荐数
    long statistime;//统计时间段
    int type;//1-周 2-月 3-半年 4-全年 8-赛季
    String unitstr;//单位
    int unitval;
    int userid;//用户ID
    /**
     * An int, so a fractional rate cannot be kept here. Any scaling or rounding is up to the code
     * that sets it.
     */
    int winRate;//命中率
    int winnum;

    public int getGonum() {
        return gonum;
    }

    public void setGonum(int gonum) {
        this.gonum = gonum;
    }

    public int getGroupunit() {
        return groupunit;
    }

    public void setGroupunit(int groupunit) {
        this.groupunit = groupunit;
    }

    public int getLosenum() {
        return losenum;
    }

    public void setLosenum(int losenum) {
        this.losenum = losenum;
    }

    public int getPlaytype() {
        return playtype;
    }

    public void setPlaytype(int playtype) {
        this.playtype = playtype;
    }

    public int getProfit() {
        return profit;
    }

    public void setProfit(int profit) {
        this.profit = profit;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    public long getStatistime() {
        return statistime;
    }

    public void setStatistime(long statistime) {
        this.statistime = statistime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnitstr() {
        return unitstr;
    }

    public void setUnitstr(String unitstr) {
        this.unitstr = unitstr;
    }

    public int getUnitval() {
        return unitval;
    }

    public void setUnitval(int unitval) {
        this.unitval = unitval;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getWinRate() {
        return winRate;
    }

    public void setWinRate(int winRate) {
        this.winRate = winRate;
    }

    public int getWinnum() {
        return winnum;
    }

    public void setWinnum(int winnum) {
        this.winnum = winnum;
    }
}
