/*
 * Holds one user's statistics for a time group as thirteen String fields, the same names as
 * GQUserStatisticMsgBean minus statistime. Every getter returns its field untouched, so values
 * come back as the supplied text, and nothing ties winRate to winnum and losenum or profitRate to
 * profit. Fields never set read as null.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 用户统计数据实体类
 */
public class GQUserinfogroupTimeStatis extends DBaseEntity  {

	private static final long serialVersionUID = 1L;
	
	private String winRate;//赢率
	private String gonum;
	private String type;
	private String groupunit;
	private String losenum;
	private String playtype;
	private String profit;//盈利
	private String recommendCount;//推荐
	private String unitstr;
	private String unitval;
	private String userid;
	private String winnum;
	private String profitRate;//收益
	
	/**
	 * type and playtype are independent fields; neither setter changes the other.
	 */
	public void setType(String type) {
		this.type = type;
	}
	public void setWinRate(String winRate) {
		this.winRate = winRate;
	}
	
	
	public void setGonum(String gonum) {
		this.gonum = gonum;
	}


	public void setGroupunit(String groupunit) {
		this.groupunit = groupunit;
	}


	public void setLosenum(String losenum) {
		this.losenum = losenum;
	}


	public void setPlaytype(String playtype) {
		this.playtype = playtype;
	}


	public void setProfit(String profit) {
		this.profit = profit;
	}


	public void setProfitRate(String profitRate) {
		this.profitRate = profitRate;
	}


	public void setRecommendCount(String recommendCount) {
		this.recommendCount = recommendCount;
	}


	public void setUnitstr(String unitstr) {
		this.unitstr = unitstr;
	}


	public void setUnitval(String unitval) {
		this.unitval = unitval;
	}


	public void setUserid(String userid) {
		this.userid = userid;
	}


	public void setWinnum(String winnum) {
		this.winnum = winnum;
	}



	/**
	 * Returns null if setProfitRate was never called, even when profit has been set, because no
	 * default or calculation applies.
	 */
	public String getProfitRate() {
		return profitRate;
	}

	
	public String getType() {
		return type;
	}
	
	public String getGonum() {
		return gonum;
	}

	
	public String getGroupunit() {
		return groupunit;
	}

	
	public String getLosenum() {
		return losenum;
	}

	
	public String getPlaytype() {
		return playtype;
	}

	
	public String getProfit() {
		return profit;
	}

	
	public String getRecommendCount() {
		return recommendCount;
	}


	public String getUnitval() {
		return unitval;
	}


	public String getUserid() {
		return userid;
	}


	public String getWinnum() {
		return winnum;
	}


	public String getUnitstr() {
		return unitstr;
	}
	/**
	 * Returns the text exactly as passed to setWinRate; a caller wanting a number must parse it
	 * and handle null.
	 */
	public String getWinRate() {
		return winRate;
	}
	
	
	
}
