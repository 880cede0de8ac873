/*
 * Represents one row of a statistics table, holding win, loss and go counts, rates and profit as
 * strings. It also carries the grouping keys a table may use, such as play, choice, league,
 * handicap or time slot. The page beans store every table as a list of this one type, so each row
 * has the grouping fields for every kind of table.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 各方数据统计
 *
 */
public class UserStatisticTableBean extends DBaseEntity {

    /**
     * Only Java serialization reads this exact name and type; changing the value makes previously
     * serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String gonum;
    private String losenum;
    /**
     * paninv, playtype and timeinv are raw strings, and no set of allowed values is checked here.
     * Code that groups or filters rows by them must match the exact values supplied.
     */
    private String paninv;
    // 收益率
    private String profitRate;
    // 推介场次
    private String recommendCount;
    //盈利
    private String profit;
    private String type;
    private String unitstr;
    /**
     * userid is a string here, while VipIndexBean keeps its user id as an int.
     */
    private String userid;
    private String winRate;
    private String winnum;
    // 选项 - 胜｜负｜走
    private String choicename;
    // 玩法 - 全场｜半场等
    private String playname;
    private String playtype;
    // 联赛
    private String sclasscolor;
    private String sclassid;
    private String sclassname;
    private String timeinv;
    //盈利
    public void setProfit(String profit){
        this.profit = profit;
    }
    public String getProfit(){
        return this.profit;
    }
    public String getGonum() {
        return gonum;
    }


    public void setGonum(String gonum) {
        this.gonum = gonum;
    }


    public String getLosenum() {
        return losenum;
    }


    public void setLosenum(String losenum) {
        this.losenum = losenum;
    }


    public String getPaninv() {
        return paninv;
    }


    public void setPaninv(String paninv) {
        this.paninv = paninv;
    }


    public String getProfitRate() {
        return profitRate;
    }


    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }


    public String getRecommendCount() {
        return recommendCount;
    }


    public void setRecommendCount(String recommendCount) {
        this.recommendCount = recommendCount;
    }


    public String getType() {
        return type;
    }


    public void setType(String type) {
        this.type = type;
    }


    public String getUserid() {
        return userid;
    }


    public void setUserid(String userid) {
        this.userid = userid;
    }


    public String getWinRate() {
        return winRate;
    }


    public void setWinRate(String winRate) {
        this.winRate = winRate;
    }


    public String getWinnum() {
        return winnum;
    }


    public void setWinnum(String winnum) {
        this.winnum = winnum;
    }


    public String getPlaytype() {
        return playtype;
    }


    public void setPlaytype(String playtype) {
        this.playtype = playtype;
    }


    public String getPlayname() {
        return playname;
    }


    public void setPlayname(String playname) {
        this.playname = playname;
    }


    public String getSclasscolor() {
        return sclasscolor;
    }


    public void setSclasscolor(String sclasscolor) {
        this.sclasscolor = sclasscolor;
    }


    public String getSclassid() {
        return sclassid;
    }


    public void setSclassid(String sclassid) {
        this.sclassid = sclassid;
    }


    public String getSclassname() {
        return sclassname;
    }


    public void setSclassname(String sclassname) {
        this.sclassname = sclassname;
    }


    public String getTimeinv() {
        return timeinv;
    }


    public void setTimeinv(String timeinv) {
        this.timeinv = timeinv;
    }

    public String getChoicename() {
        return choicename;
    }

    public void setChoicename(String choicename) {
        this.choicename = choicename;
    }

    public String getUnitstr() {
        return unitstr;
    }

    public void setUnitstr(String unitstr) {
        this.unitstr = unitstr;
    }

}
