/*
 * Describes one period of a user's results as strings: a date label, unit text, win, loss and go
 * counts, and its rates. UserStatisticBean and UserStatisticPageBean hold a list of these in
 * totalrate.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 各月收益情况
 * </br>
 */
public class UserStatisticProfitBean extends DBaseEntity {

    /**
     * Only Java serialization reads this exact name and type; changing the value makes previously
     * serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * date and unitstr are free text. Nothing here checks a format or sorts rows by date, so a
     * list of these keeps whatever order it was built in.
     */
    private String date;
    private String gonum;
    private String losenum;
    // 收益率
    private String profitRate;
    // 推介场次
    private String recommendCount;
    private String unitstr;
    private String winRate;
    private String winnum;


    public String getDate() {
        return date;
    }


    public void setDate(String date) {
        this.date = date;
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


    public String getRecommendCount() {
        return recommendCount;
    }


    public void setRecommendCount(String recommendCount) {
        this.recommendCount = recommendCount;
    }


    public String getProfitRate() {
        return profitRate;
    }


    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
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


    public String getUnitstr() {
        return unitstr;
    }

    public void setUnitstr(String unitstr) {
        this.unitstr = unitstr;
    }

}
