/*
 * Carries one leaderboard row: a user's rank, hit count, quiz count and hit rate, with a plain
 * getter and setter for each field.
 */
package com.zendedex.european_cup.bean;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 排行榜实体类
 * **/
public class EuroRankingBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;
	private int rank;//排名
	private int sendstatus;
	private String userid;//用户id
	private int hitnum;//命中数
	/**
	 * Hit rate is kept as text, so no arithmetic is done on it here; whatever string is set is
	 * returned unchanged.
	 */
	private String hitrate;//命中率
	private int quiznum;//竞猜数
	
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public int getSendstatus() {
		return sendstatus;
	}
	public void setSendstatus(int sendstatus) {
		this.sendstatus = sendstatus;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public int getHitnum() {
		return hitnum;
	}
	public void setHitnum(int hitnum) {
		this.hitnum = hitnum;
	}
	public String getHitrate() {
		return hitrate;
	}
	public void setHitrate(String hitrate) {
		this.hitrate = hitrate;
	}
	public int getQuiznum() {
		return quiznum;
	}
	public void setQuiznum(int quiznum) {
		this.quiznum = quiznum;
	}
	
}
