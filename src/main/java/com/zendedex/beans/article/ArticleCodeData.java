/*
 * Holds one match entry attached to an article: league, kick-off time, team names, home and guest
 * scores, a winning flag and several match-level strings and lists. Each value is read and written
 * only through its own getter and setter, with no checks. ArticleDCData, ArticleData and
 * ArticleDetailsData keep lists of these entries in their codes and sfcMatchs fields.
 */
package com.zendedex.beans.article;

import java.util.ArrayList;

public class ArticleCodeData {

	/**
	 * Starts as the string "0" rather than null, so getMatchState returns "0" until setMatchState
	 * replaces it. The other String fields start as null and the numeric ones as 0.
	 */
	private String matchState = "0";
	private String league;
	private int isWin;//是否是胜出选项
	private String leagueName;//联赛
	private String matchTime;//开赛时间
	private int no;
	private int guestScore;//客队比分
	private int homeScore;//主队比分
	private long scheduleid;//赛事ID
	private String betting;
	private ArrayList<String> sp;
	private String pan;
	private String playName;
	private String guestTeam;// 客队名称
	private String homeTeam;
	
	public void setMatchState(String matchState) {
		this.matchState = matchState;
	}
	
	public String getMatchState() {
		return matchState;
	}

	public void setLeague(String league) {
		this.league = league;
	}

	public String getLeague() {
		return league;
	}
	
	public void setIsWin(int isWin) {
		this.isWin = isWin;
	}

	public int getIsWin() {
		return isWin;
	}
	
	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}
	
	public void setMatchTime(String matchTime) {
		this.matchTime = matchTime;
	}
	
	public String getLeagueName() {
		return leagueName;
	}
	
	public String getMatchTime() {
		return matchTime;
	}
	
	public void setNo(int no) {
		this.no = no;
	}

	public int getNo() {
		return no;
	}
	
	public void setGuestScore(int guestScore) {
		this.guestScore = guestScore;
	}

	public void setHomeScore(int homeScore) {
		this.homeScore = homeScore;
	}

	public int getGuestScore() {
		return guestScore;
	}

	public int getHomeScore() {
		return homeScore;
	}
	
	
	public void setScheduleid(long scheduleid) {
		this.scheduleid = scheduleid;
	}
	
	public long getScheduleid() {
		return scheduleid;
	}
	
	public void setBetting(String betting) {
		this.betting = betting;
	}
	
	public String getBetting() {
		return betting;
	}
	
	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getSp. A null argument is kept as is.
	 */
	public void setSp(ArrayList<String> sp) {
		this.sp = sp;
	}
	
	public ArrayList<String> getSp() {
		return sp;
	}
	
	public void setPan(String pan) {
		this.pan = pan;
	}
	
	public String getPan() {
		return pan;
	}
	
	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
	}
	
	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}
	
	public void setPlayName(String playName) {
		this.playName = playName;
	}
	
	public String getGuestTeam() {
		return guestTeam;
	}
	
	public String getHomeTeam() {
		return homeTeam;
	}
	
	public String getPlayName() {
		return playName;
	}
	
	
	
}
