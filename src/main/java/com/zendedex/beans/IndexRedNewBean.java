/*
 * Describes one feed item tied to a scheduled match and a user: team names and ids, both scores, a
 * choice, play and win rate, news id, nickname, picture and a list of ArticleMarkBean marks. Every
 * field starts non-null, with strings empty and numbers zero, so a bean that was never filled
 * reads as blank rather than null. Each field has a plain getter and setter.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class IndexRedNewBean extends DBaseEntity {
	private static final long serialVersionUID = 1L;
	private int scheduleId = 0;
	private String homeTeam = "";
	private int guestTeamId = 0;
	private String choice = "";
	/**
	 * homescore is an int but guestscore is a String, so comparing the two scores needs the guest
	 * side parsed first.
	 */
	private int homescore = 0;
	private String newsId = "";
	private String pic = "";
	private String winRate = "";
	private int userId = 0;
	private int result = 0;
	private String guestscore = "";
	private String nickName = "";
	/**
	 * Stays 0 until set, so a zero time means no value was given.
	 */
	private long matchTime = 0;
	private String guestTeam = "";
	private String play = "";
	/**
	 * homeTeamId is a String while guestTeamId is an int, so the two ids cannot be compared
	 * directly.
	 */
	private String homeTeamId = "";
	/**
	 * Starts as an empty list so callers can iterate it at once; setUsermark stores whatever list
	 * is passed, null included.
	 */
	private List<ArticleMarkBean> usermark = new ArrayList<ArticleMarkBean>();

	/**
	 * Returns the live list, so adding to it changes this bean.
	 */
	public List<ArticleMarkBean> getUsermark() {
		return usermark;
	}

	public void setUsermark(List<ArticleMarkBean> usermark) {
		this.usermark = usermark;
	}

	public int getScheduleId() {
		return scheduleId;
	}

	public void setScheduleId(int scheduleId) {
		this.scheduleId = scheduleId;
	}

	public String getHomeTeam() {
		return homeTeam;
	}

	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}

	public int getGuestTeamId() {
		return guestTeamId;
	}

	public void setGuestTeamId(int guestTeamId) {
		this.guestTeamId = guestTeamId;
	}

	public String getChoice() {
		return choice;
	}

	public void setChoice(String choice) {
		this.choice = choice;
	}

	public int getHomescore() {
		return homescore;
	}

	public void setHomescore(int homescore) {
		this.homescore = homescore;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getWinRate() {
		return winRate;
	}

	public void setWinRate(String winRate) {
		this.winRate = winRate;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getGuestscore() {
		return guestscore;
	}

	public void setGuestscore(String guestscore) {
		this.guestscore = guestscore;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public long getMatchTime() {
		return matchTime;
	}

	public void setMatchTime(long matchTime) {
		this.matchTime = matchTime;
	}

	public String getGuestTeam() {
		return guestTeam;
	}

	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
	}

	public String getPlay() {
		return play;
	}

	public void setPlay(String play) {
		this.play = play;
	}

	public String getHomeTeamId() {
		return homeTeamId;
	}

	public void setHomeTeamId(String homeTeamId) {
		this.homeTeamId = homeTeamId;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	/**
	 * Static, so it can be called without an instance; it returns the constant 1L.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
