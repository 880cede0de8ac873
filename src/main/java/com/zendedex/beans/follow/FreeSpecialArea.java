/*
 * Carries one expert's entry in a ranked expert listing: profile details, follow state, a win,
 * draw and loss record with rates and profit, and a list of recommendations that have not started
 * yet. Values are set and read only through plain getters and setters, with no checks and no
 * derived values, so every figure is whatever the caller stored.
 */
package com.zendedex.beans.follow;

import com.zendedex.library.entity.DBaseEntity;

import java.util.List;

public class FreeSpecialArea extends DBaseEntity {
    /**
     * An unset instance reads 0 here, which is outside the listed types 1 to 4.
     */
    private int rankListType;//专家分区类型（1.推荐专家2.合买专家3.跟买专家4.热门专家）
    private int rateType;
    /**
     * Defaults to 0, the not-followed state, until a setter runs.
     */
    private int isFocus;//是否关注0：未关注1：关注
    /**
     * Defaults to 0, the ordinary expert level in the listed scale.
     */
    private int analysttype;//专家身份0：普通专家1：达人2：大神3：领袖
    private String analystname;//专家身份名称
    private String manualtitle;//个性签名
    private String pic;//专家头像图片地址
    private int recCount;//合买次数
    /**
     * Defaults to 0 until set, so a 0 here cannot be told apart from an id that was never stored.
     */
    private int userID;
    private String nickName;
    private int rank;
    private int totalCount;
    /**
     * Held as a double while the draw and loss counts are ints, so fractional values can appear in
     * this count alone.
     */
    private double winCount;  //赢
    private int levelCount;  //走
    private int loseCount;  //输
    /**
     * Both rates are kept as text, and nothing here calculates them from the counts; callers must
     * parse them if they need numbers.
     */
    private String winRate;  //胜率
    private String profitRate;  //回报率
    private double totalProfit;  //总盈利
    private int red;  // 是否红单
    private int hisRed;
    /**
     * Starts as null, not as an empty list, so callers must check it before iterating; the setter
     * stores the caller's list reference without copying it.
     */
    private List<FollowNotStartRecommennd> notStartRecommend;
    /**
     * Stored apart from the list above; nothing in this class keeps it equal to the list's size,
     * so the two can disagree.
     */
    private int notStartRecommendCount;
    private String analystLabel;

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

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this object's
     * list.
     */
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

    public String getAnalystLabel() {
        return analystLabel;
    }

    public void setAnalystLabel(String analystLabel) {
        this.analystLabel = analystLabel;
    }
}
