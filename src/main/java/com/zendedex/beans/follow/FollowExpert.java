/*
 * Holds one followed expert's profile and record: identity and display fields, win, level and lose
 * counts, rates and profit, streak and rank values, a follow flag, type codes for the rate and
 * ranking list, and the expert's not-yet-started recommendations. Each field is read and written
 * through its own getter and setter, with no checks or derived values. FollowExpertBean collects
 * these into a list, and each entry in turn holds a list of FollowNotStartRecommennd items.
 */
package com.zendedex.beans.follow;

import com.zendedex.library.entity.DBaseEntity;

import java.util.List;

/**
 * 关注-我的关注实体
 */
public class FollowExpert extends DBaseEntity {

    private int userID;
    private String nickName;
    private int rank;
    /**
     * Set on its own rather than summed from the win, level and lose counts, so a caller that
     * changes those must update this too.
     */
    private int totalCount;
    private String analystLabel;
    /**
     * A double while levelCount and loseCount are ints, so any total built from the three mixes
     * double and int arithmetic.
     */
    private double winCount;
    private int levelCount;
    private int loseCount;
    /**
     * A preformatted string that is not computed from the counts here. It can disagree with them
     * if only one side is updated, and the same applies to profitRate.
     */
    private String winRate;
    private String profitRate;
    private double totalProfit;
    private int red;
    private int hisRed;//连红数
    /**
     * An int rather than a boolean, and the class places no limit on its value.
     */
    private int isFocus;//是否已关注
    private int analysttype;
    private String analystname;
    private String manualtitle;//简介
    private String pic;// 图片地址
    private int recCount;// 周推荐数
    private int rateType;//盈利率类别： 0-全 1-让 2-猜 3-胜 4-大
    private int rankListType;//排名榜单类别 0-周 1-月 2-半年 3-一年
    /**
     * Stored apart from the list below and never taken from its size, so the two can differ unless
     * the caller sets both.
     */
    private int notStartRecommendCount;//未开始推介数量
    /**
     * Null until set. The setter keeps the caller's list reference and the getter returns that
     * same list, so changes made outside show through the bean.
     */
    private List<FollowNotStartRecommennd> notStartRecommend;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getAnalystLabel() {
        return analystLabel;
    }

    public void setAnalystLabel(String analystLabel) {
        this.analystLabel = analystLabel;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public double getWinCount() {
        return winCount;
    }

    public void setWinCount(double winCount) {
        this.winCount = winCount;
    }

    public int getLevelCount() {
        return levelCount;
    }

    public void setLevelCount(int levelCount) {
        this.levelCount = levelCount;
    }

    public int getLoseCount() {
        return loseCount;
    }

    public void setLoseCount(int loseCount) {
        this.loseCount = loseCount;
    }

    public String getWinRate() {
        return winRate;
    }

    public void setWinRate(String winRate) {
        this.winRate = winRate;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public double getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getHisRed() {
        return hisRed;
    }

    public void setHisRed(int hisRed) {
        this.hisRed = hisRed;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }


    public int getAnalysttype() {
        return analysttype;
    }

    public void setAnalysttype(int analysttype) {
        this.analysttype = analysttype;
    }

    public String getAnalystname() {
        return analystname;
    }

    public void setAnalystname(String analystname) {
        this.analystname = analystname;
    }

    public String getManualtitle() {
        return manualtitle;
    }

    public void setManualtitle(String manualtitle) {
        this.manualtitle = manualtitle;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getRecCount() {
        return recCount;
    }

    public void setRecCount(int recCount) {
        this.recCount = recCount;
    }

    public int getRateType() {
        return rateType;
    }

    public void setRateType(int rateType) {
        this.rateType = rateType;
    }

    public int getRankListType() {
        return rankListType;
    }

    public void setRankListType(int rankListType) {
        this.rankListType = rankListType;
    }

    public List<FollowNotStartRecommennd> getNotStartRecommend() {
        return notStartRecommend;
    }

    public void setNotStartRecommend(List<FollowNotStartRecommennd> notStartRecommend) {
        this.notStartRecommend = notStartRecommend;
    }

    public int getNotStartRecommendCount() {
        return notStartRecommendCount;
    }

    public void setNotStartRecommendCount(int notStartRecommendCount) {
        this.notStartRecommendCount = notStartRecommendCount;
    }
}
