/*
 * Holds one ranked user row: identity and display fields, win/level/lose and total counts, red and
 * hisRed counts, recommendation counts, a league id and name, and profit figures. Nothing is
 * derived here: totalCount is not checked against winCount, levelCount and loseCount, and winRate
 * is stored as supplied text rather than computed from them.
 */
package com.zendedex.beans;

public class ProgrammeTabBean {

	private int userID;
	private int rank;
	private String nickName;
	private int winCount;
	private int levelCount;
	private int loseCount;
	/**
	 * winRate and profitRate are Strings while the counts and totalProfit are ints, so any
	 * percentage formatting is decided by whoever sets them.
	 */
	private String winRate;
	private int red;
	private int hisRed;
	private int totalCount;
	/**
	 * pic and avatar are independent image fields; setting one leaves the other null.
	 */
	private String pic;
	private String avatar;
    /**
     * isFocus is an int, not a boolean, so it reads 0 until set and accepts any integer.
     */
    private int isFocus;
    private int recCount;
    private int dayRecommend;
	private int notStartRecommendCount;
    /**
     * sclassID is an int here, unlike the String sclassId in OddsBean, so values passed between
     * them need conversion.
     */
    private int sclassID;
    private String sclassName;
    private int totalProfit;
	private String profitRate;

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setDayRecommend(int dayRecommend) {
		this.dayRecommend = dayRecommend;
	}
	public int getDayRecommend() {
		return dayRecommend;
	}
	public void setNotStartRecommendCount(int notStartRecommendCount) {
		this.notStartRecommendCount = notStartRecommendCount;
	}
	public int getNotStartRecommendCount() {
		return notStartRecommendCount;
	}
	public int getSclassID() {
		return sclassID;
	}
	public void setSclassID(int sclassID) {
		this.sclassID = sclassID;
	}
	public String getSclassName() {
		return sclassName;
	}
	public void setSclassName(String sclassName) {
		this.sclassName = sclassName;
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
	public int getWinCount() {
		return winCount;
	}
	public void setWinCount(int winCount) {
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
	public int getTotalProfit() {
		return totalProfit;
	}
	public void setTotalProfit(int totalProfit) {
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
	
}
