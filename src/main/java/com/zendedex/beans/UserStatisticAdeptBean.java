/*
 * Holds one summary row of a user's record for a single play type or league, as plain strings read
 * and written through accessors, with no logic of its own. UserStatisticBean and
 * UserStatisticPageBean each hold two of these, one in goodplay and one in goodsclass, so the play
 * fields and the league fields both live in this one type.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 用户统计 - 擅长玩法／类型
 *
 */
public class UserStatisticAdeptBean extends DBaseEntity {

    /**
     * Only Java serialization reads this exact name and type; changing the value makes previously
     * serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Counts and rates are kept as strings exactly as supplied, and nothing here parses or checks
     * them. A caller doing arithmetic must parse them and handle blank or null values itself.
     */
    private String gonum;
    private String losenum;
    private String playname;
    // 收益率
    private String profitRate;
    // 推介场次
    private String recommendCount;
    private String sclasscolor;
    private String sclassid;
    private String sclassname;
    private String winRate;
    private String winnum;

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

    public String getPlayname() {
        return playname;
    }


    public void setPlayname(String playname) {
        this.playname = playname;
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
}
