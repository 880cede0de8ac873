/*
 * Describes one recommender in a ranking-style listing: identity and picture, rank and list-type
 * codes, recent tallies with rate and profit figures, a focus flag, streak counts, analyst
 * details, and that person's not-yet-started recommendations. All fields are plain properties with
 * no derivation or validation. Related values, such as notStartRecommendCount and the list size,
 * or winRate and the tallies, are only as consistent as the caller sets them.
 */
package com.zendedex.beans.programme;

import com.zendedex.library.entity.DBaseEntity;

import java.util.List;

/**
 * 类描述：类似排行榜的高手
 */
public class RankingRecommend extends DBaseEntity {

private static final long serialVersionUID = 1L;

    private int userID;
    private String nickName;
    private String pic;
    private int recCount;
    private int redCount;
    private int rank;
    private int rateType;
    private String analystLabel;
    private int rankListType;
    /**
     * Stored on its own; nothing here ties it to notStartRecommend.size(), so a record can report
     * 3 while holding an empty or null list.
     */
    private int notStartRecommendCount; //未开赛方案的数量
    /**
     * Starts null, unlike ProgrammeDean's list, so callers must check for null before iterating.
     */
    private List<NotStartRecommend> notStartRecommend; //未开赛的方案

    private int totalCount; //近期方案
    /**
     * A double while the other tallies are ints, so it can hold fractional counts such as 2.5.
     */
    private double winCount;
    private int levelCount;
    private int loseCount;//近期输的几场
    /**
     * Not computed from the tallies: with totalCount 10 and winCount 6 this still holds whatever
     * string was set, or null.
     */
    private String winRate; //赢率
    private String profitRate;
    private double totalProfit; //盈利
    /**
     * An int rather than a boolean; its accepted values are not enforced here and it defaults to
     * 0.
     */
    private int isFocus;
    private int hisRed;
    private int red;//连红
    private int analysttype;
    private String analystname;
    private String manualtitle;

    /**
     * Writes only redCount; red and hisRed are separate fields with their own setters.
     */
    public void setRedCount(int redCount) {
        this.redCount = redCount;
    }

    public int getRedCount() {
        return redCount;
    }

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

    public int getNotStartRecommendCount() {
        return notStartRecommendCount;
    }

    public void setNotStartRecommendCount(int notStartRecommendCount) {
        this.notStartRecommendCount = notStartRecommendCount;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<NotStartRecommend> getNotStartRecommend() {
        return notStartRecommend;
    }

    /**
     * Keeps the caller's list reference as given, including null, without copying it.
     */
    public void setNotStartRecommend(List<NotStartRecommend> notStartRecommend) {
        this.notStartRecommend = notStartRecommend;
    }

    public String getAnalystLabel() {
        return analystLabel;
    }

    public void setAnalystLabel(String analystLabel) {
        this.analystLabel = analystLabel;
    }
}
