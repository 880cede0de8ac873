/*
 * Carries one record of match, odds, analyst and payment values as mutable state, reached through
 * getter and setter pairs, with all fields declared after the methods. Two ints, price and amount,
 * each feed money helpers that divide by 100 on every read. The two-decimal string helpers cast to
 * float first and keep the cents. getPrice100 and getAmount100 divide as ints and drop the cents
 * before any conversion. The detail field holds a nested bean by reference and stays null until
 * setDetail runs.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.text.DecimalFormat;

/**
 * Scores and most match values here are Strings, unlike the int scores in ArticleInfoBean, so
 * callers compare or parse them as text. Only matchState, level, type, id, price, amount and the
 * two champion counts are ints.
 */
public class ArticleModelBean extends DBaseEntity{

	/**
	 * 牛人预测bean
	 */
	private static final long serialVersionUID = 1L;

    public void setPrice(int price) {
        this.price = price;
    }
    public int getPrice() {
        return price;
    }

    //人民币
    public float getPrice100(){
        // price/100 runs as int division before the result widens to float, so the cents are lost.
        // Since Java truncates toward zero, 1999 gives 19.0, 50 gives 0.0 and -150 gives -1.0.
        return price/100;
    }

    //人民币 2位浮点数字
    public String getPriceStr100Float(){
        // Here the cast comes first, so the cents survive and 1999 gives "19.99". The ".00"
        // pattern forces two decimals and no minimum integer digits, so 50 gives ".50". The
        // separator follows the default locale.
        float val=(float)price/100;
        return new DecimalFormat(".00").format(val);
    }

    //人民币 整型数字
    public String getPrice100Int(){
        // getPrice100 already returns a whole number, so the int cast only strips the ".0" before
        // concatenation. 1999 yields "19" and 99 yields "0".
        return (int)getPrice100()+"";
    }


    private int price;

    public void setDetail(ArticleModelDetailsBean detail) {
        this.detail = detail;
    }
    public ArticleModelDetailsBean getDetail() {
        return detail;
    }

    /**
     * Starts null, so getDetail returns null until setDetail is called. The setter stores the
     * caller's own object, so later changes to that object show through getDetail.
     */
    private ArticleModelDetailsBean detail;

    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }
    private int type;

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
    private int id;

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
     * Returns an int, unlike the float getAmount100 in ArticleInfoBean. Int division truncates
     * toward zero, so 1999 gives 19 and -150 gives -1.
     */
    public int getAmount100() {
        return amount/100;
    }
    public String getAmountStr100Float() {
        float val=(float)amount/100;
        return new DecimalFormat(".00").format(val);
    }

    public String getAmountStr100Int() {
        // Concatenating with "" turns the already truncated int into text, so 1999 gives "19". The
        // string never has a fractional part.
        return getAmount100()+"";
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
    private String newsId;//精选tips脉络
    private String avatar;
    private String userId;
    private String playWinRate;
    private String remark;
    private String goodPlay;
    private String goodSclass;
    private String sclassWinRate;
    private int weekChampionCount;
    private int monthChampionCount;
    private String recommendResult;
    private String recommendTime;
    /**
     * Stored apart from price. The class keeps two money ints with matching helper sets, and
     * nothing here relates one to the other.
     */
    private int amount;

    private boolean canSee;
    private String playType;
    private String levelName;
    private int level;

    private String readCount;
    private String nickName;
    /**
     * alive, see and canSee are three independent booleans, all false until set.
     */
    private boolean alive;
    private String direct;
    /**
     * downodds and upodds are Strings kept exactly as set; nothing here parses them into numbers.
     */
    private String downodds;
    private String earn;
    private String goal;
    private String guestScore;
    private String guestTeam;
    private String homeScore;
    private String homeTeam;
    /**
     * Held as a String, so its accessor getIsBestInvest returns text rather than a boolean, and
     * callers compare the string.
     */
    private String isBestInvest;
    private int matchState;
    private String number;
    private String oddsRecommendResult;
    private String result;
    private String resultOddsItem;
    private String scheduleId;
    private String sclassName;
    private boolean see;
    private String symbol;
    private String upodds;



}
