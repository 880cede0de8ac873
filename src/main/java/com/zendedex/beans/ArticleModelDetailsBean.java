/*
 * Stores the details of one article as plain fields, each with a getter and setter that keep the
 * value as given, with no checks or conversion. The fields cover a match (teams, scores, odds,
 * match state), an author profile (level, champion counts, win rates) and a sale (amount,
 * visibility flags, read count, release time). Only the amount has derived reads. getAmount100
 * treats the stored int as hundredths and scales it down. The two string getters build on that
 * value: one formats it with two decimals, the other cuts the fraction off.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.text.DecimalFormat;

public class ArticleModelDetailsBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * The match fields are kept as strings, scores and odds included, so callers must parse them
     * before doing arithmetic; alive and see are the only flags here.
     */
    private boolean alive;
    private String direct;
    private String downodds;
    private String earn;
    private String goal;
    private String guestScore;
    private String guestTeam;
    private String homeScore;
    private String homeTeam;
    private String isBestInvest;
    /**
     * matchState is the only int among the match fields and defaults to 0 when never set.
     */
    private int matchState;
    private String number;
    private String oddsRecommendResult;
    private String result;
    private String resultOddsItem;
    private String scheduleId;
    private String sclassName;
    /**
     * see is a separate flag from canSee below; setting one never changes the other.
     */
    private boolean see;
    private String symbol;
    private String upodds;

    private String newsId;
    /**
     * id is an int while newsId is a string; the two are separate fields and neither is derived
     * from the other.
     */
    private int id;
    private int level;
    private int monthChampionCount;
    private int weekChampionCount;
    /**
     * The win rates stay strings, so whatever text form was stored comes back unchanged; the
     * counts and level above are ints that default to 0.
     */
    private String playWinRate;
    private String remark;
    private String goodPlay;
    private String sclassWinRate;
    private String levelName;
    private String goodSclass;
    private String avatar;
    private String userId;
    private String recommendResult;
    private String recommendTime;

    /**
     * amount holds hundredths as an int, e.g. 1999 stands for 19.99 in getAmount100 and the string
     * getters below.
     */
    private int amount;
    private boolean canSee;
    private String playType;
    /**
     * readCount is a string, not a number, so it cannot be incremented without parsing.
     */
    private String readCount;
    private String nickName;
    private String releaseTime;

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getId() {
        return id;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMonthChampionCount(int monthChampionCount) {
        this.monthChampionCount = monthChampionCount;
    }

    public void setPlayWinRate(String playWinRate) {
        this.playWinRate = playWinRate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWeekChampionCount(int weekChampionCount) {
        this.weekChampionCount = weekChampionCount;
    }

    public int getLevel() {
        return level;
    }

    public int getMonthChampionCount() {
        return monthChampionCount;
    }

    public int getWeekChampionCount() {
        return weekChampionCount;
    }

    public String getPlayWinRate() {
        return playWinRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setGoodPlay(String goodPlay) {
        this.goodPlay = goodPlay;
    }

    public String getGoodPlay() {
        return goodPlay;
    }

    public void setSclassWinRate(String sclassWinRate) {
        this.sclassWinRate = sclassWinRate;
    }

    public String getSclassWinRate() {
        return sclassWinRate;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setGoodSclass(String goodSclass) {
        this.goodSclass = goodSclass;
    }

    public String getGoodSclass() {
        return goodSclass;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setRecommendResult(String recommendResult) {
        this.recommendResult = recommendResult;
    }

    public void setRecommendTime(String recommendTime) {
        this.recommendTime = recommendTime;
    }

    public String getRecommendTime() {
        return recommendTime;
    }

    public String getRecommendResult() {
        return recommendResult;
    }

    public int getAmount() {
        return amount;
    }


    /**
     * Divides by a float so the fraction is kept: 1999 gives 19.99f and 50 gives 0.5f, where
     * integer division would give 19 and 0. A float holds whole numbers exactly only up to
     * 16777216, so larger amounts may come back slightly rounded.
     */
    public float getAmount100(){
        return this.amount/100f;
    }

    /**
     * 保留两位小数
     */
    public String getAmountStr100Float(){
        // Uses the same float scaling as getAmount100, so both methods agree on the value before
        // formatting.
        float v = this.amount/100f;

        // The pattern has no digit before the point, so the integer part appears only when it is
        // not zero: 1999 gives "19.99", 50 gives ".50" and 0 gives ".00". The fraction is rounded
        // half-even to two places, and the separator follows the default locale, e.g. "19,99"
        // where a comma is used.
        DecimalFormat decimalFormat =new DecimalFormat(".00");//保留两位小数

        return decimalFormat.format(v);
    }

    /**
     * The cast truncates toward zero instead of rounding. For example, 1999 becomes 19.99f and
     * then "19", and -150 becomes -1.5f and then "-1".
     */
    public String getAmountStr100Int(){
        //不保留小数
        return (int)getAmount100()+"";
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCanSee(boolean canSee) {
        this.canSee = canSee;
    }

    public boolean isCanSee() {
        return canSee;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getPlayType() {
        return playType;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setDownodds(String downodds) {
        this.downodds = downodds;
    }

    public void setEarn(String earn) {
        this.earn = earn;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setIsBestInvest(String isBestInvest) {
        this.isBestInvest = isBestInvest;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOddsRecommendResult(String oddsRecommendResult) {
        this.oddsRecommendResult = oddsRecommendResult;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultOddsItem(String resultOddsItem) {
        this.resultOddsItem = resultOddsItem;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSclassName(String sclassName) {
        this.sclassName = sclassName;
    }

    public void setSee(boolean see) {
        this.see = see;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setUpodds(String upodds) {
        this.upodds = upodds;
    }

    public boolean isAlive() {
        return alive;
    }

    public String getDirect() {
        return direct;
    }

    public String getDownodds() {
        return downodds;
    }

    public String getEarn() {
        return earn;
    }

    public String getGoal() {
        return goal;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getIsBestInvest() {
        return isBestInvest;
    }

    public int getMatchState() {
        return matchState;
    }

    public String getNumber() {
        return number;
    }

    public String getOddsRecommendResult() {
        return oddsRecommendResult;
    }

    public String getResult() {
        return result;
    }

    public String getResultOddsItem() {
        return resultOddsItem;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getSclassName() {
        return sclassName;
    }

    public boolean isSee() {
        return see;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getUpodds() {
        return upodds;
    }
}
