/*
 * Holds one set of statistics for a followed user as fourteen String fields, each with a plain
 * getter and setter. Nothing is parsed or computed, so every value comes back in exactly the text
 * form it was given, and any field never set is null. Its fields are those of
 * GQUserinfogroupTimeStatis plus statistime.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 关注用户统计数据实体类
 */
public class GQUserStatisticMsgBean extends DBaseEntity  {

	private static final long serialVersionUID = 1L;
	
	private String gonum;
	private String groupunit;
	private String losenum;
	private String playtype;
	/**
	 * profit and profitRate are separate strings; setting one never recomputes the other, so
	 * whoever fills this bean must keep them consistent.
	 */
	private String profit;
	private String profitRate;
	private String recommendCount;
	private String statistime;
	private String type;
	private String unitstr;
	private String unitval;
	private String userid;
	/**
	 * winRate is stored as given and not derived from winnum and losenum: with winnum "3" and
	 * losenum "1" set, getWinRate still returns null until setWinRate is called.
	 */
	private String winRate;
	private String winnum;
	
	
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


	public void setStatistime(String statistime) {
		this.statistime = statistime;
	}


	public void setType(String type) {
		this.type = type;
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


	public void setWinRate(String winRate) {
		this.winRate = winRate;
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

	
	public String getProfitRate() {
		return profitRate;
	}

	
	public String getRecommendCount() {
		return recommendCount;
	}

	
	public String getStatistime() {
		return statistime;
	}

	
	public String getType() {
		return type;
	}

	
	public String getUnitstr() {
		return unitstr;
	}

	
	public String getUserid() {
		return userid;
	}


	public String getUnitval() {
		return unitval;
	}


	public String getWinnum() {
		return winnum;
	}


	public String getWinRate() {
		return winRate;
	}
	
	
	
}
