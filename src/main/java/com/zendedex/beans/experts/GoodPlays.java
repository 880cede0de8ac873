/*
 * Holds one return-on-play statistics row for a user: a play type and choice code, counts of bets,
 * wins and losses, profit and a recommend count as ints, a time span as a long, a period type
 * code, and win and profit rates as preformatted strings. The class computes nothing, and the
 * rates are not derived from the counts. A caller that changes winnum or gonum must also set
 * winRate itself to keep the two in step. Fields have package access, so other classes in this
 * package can read or write them without going through the accessors.
 */
package com.zendedex.beans.experts;

import com.zendedex.library.entity.DBaseEntity;

/**
 * des:回报率最好玩法实体
 */
public class GoodPlays extends DBaseEntity {
    int choicetype;// 玩法 1-主负 2-主和 3-主胜 4-主负 5-主胜（盘）、
    int gonum;//注数
    int losenum;
    int playtype;//1-胜负 2-让球 3-大小 4-猜球 5-推荐
    int profit;//盈亏
    String profitRate;//盈利率
    int recommendCount;//推荐数
    /**
     * A long, unlike the other numeric fields, so it can hold values beyond int range.
     */
    long statistime;//统计时间段
    int type;//1-周 2-月 3-半年 4-全年
    int userid;
    String winRate;//命中率
    int winnum;

    public int getChoicetype() {
        return choicetype;
    }

    public void setChoicetype(int choicetype) {
        this.choicetype = choicetype;
    }

    public int getGonum() {
        return gonum;
    }

    public void setGonum(int gonum) {
        this.gonum = gonum;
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

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getWinRate() {
        return winRate;
    }

    public void setWinRate(String winRate) {
        this.winRate = winRate;
    }

    public int getWinnum() {
        return winnum;
    }

    public void setWinnum(int winnum) {
        this.winnum = winnum;
    }
}
