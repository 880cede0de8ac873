/*
 * Carries one row of statistics text: rates, odds, a league name, a time bucket, a rounds string,
 * a pie-chart color and percent, and an sdate, plus one int type. Every value is a string stored
 * as given and is neither parsed nor validated here, so a percent or color in an unexpected format
 * shows up only where it is read.
 */
package com.zendedex.beans.statistic;

import com.zendedex.library.entity.DBaseEntity;

public class StatisticSourceBean extends DBaseEntity
{


    private static final long serialVersionUID = 1L;
    /**
     * 近月命中率
     */
    private String monthCount;
    /**
     * 近周命中率
     */
    private String weekCount;
    /**
     * 赔率
     */
    private String odds;
    /**
     * 联赛名称
     */
    private String leagueName;
    /**
     * 盘口时间
     */
    private String timeType;

    /**
     * This class gives no meaning to type values; it defaults to 0.
     */
    private int type;
    /**
     * 三红两黑
     */
    private String rounds;

    /**
     * Stored as text, unlike the Float series in StatisticLineChartBean, so anything feeding a
     * chart must parse it to a number first.
     */
    private String winRate;
    private String profitRate;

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

    public String getRounds() {
        return rounds;
    }

    public void setRounds(String rounds) {
        this.rounds = rounds;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getWeekCount()
    {
        return weekCount;
    }

    public void setWeekCount(String weekCount)
    {
        this.weekCount = weekCount;
    }

    public String getMonthCount()
    {
        return monthCount;
    }

    public void setMonthCount(String monthCount)
    {
        this.monthCount = monthCount;
    }

    /**
     * These pie fields sit below the accessors but are ordinary fields of the same object.
     * piePercent is a string, so summing the slices needs parsing.
     */
    private String pieColor;
    private String piePercent;
    private String sdate;

    public String getPieColor()
    {
        return pieColor;
    }

    public void setPieColor(String pieColor)
    {
        this.pieColor = pieColor;
    }

    public String getPiePercent()
    {
        return piePercent;
    }

    public void setPiePercent(String piePercent)
    {
        this.piePercent = piePercent;
    }

    public String getSdate()
    {
        return sdate;
    }

    public void setSdate(String sdate)
    {
        this.sdate = sdate;
    }

}
