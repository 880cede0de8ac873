/*
 * Describes one scheduled match by schedule id, league name and id, kickoff time, and team names.
 * It can be built empty and filled through setters, or filled at once through the six-argument
 * constructor.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

public class MatchBean extends DBaseEntity {
	private static final long serialVersionUID = 1L;
	private String GuestTeam;
	private String ScheduleID; // 赛程ID
	private String league;
	/**
	 * leagueId is a String here, while LeagueBean and IntelBean hold league ids as ints.
	 */
	private String leagueId;//leagueid
	private long MatchTime;// 比赛时间
	private String HomeTeam;
	/**
	 * Leaves every String null and MatchTime 0 until the setters run.
	 */
	public MatchBean(){
	}
	
	/**
	 * Takes the guest team first and the home team last. Both are Strings, so passing them in the
	 * other order compiles and silently swaps the teams.
	 */
	public MatchBean(String guestTeam, String scheduleID, String league,
			String leagueId, long matchTime, String homeTeam) {
		super();
		GuestTeam = guestTeam;
		ScheduleID = scheduleID;
		this.league = league;
		this.leagueId = leagueId;
		MatchTime = matchTime;
		HomeTeam = homeTeam;
	}
	public String getGuestTeam() {
		return GuestTeam;
	}
	public void setGuestTeam(String guestTeam) {
		GuestTeam = guestTeam;
	}
	public String getScheduleID() {
		return ScheduleID;
	}
	public void setScheduleID(String scheduleID) {
		ScheduleID = scheduleID;
	}
	public String getLeague() {
		return league;
	}
	public void setLeague(String league) {
		this.league = league;
	}
	public long getMatchTime() {
		return MatchTime;
	}
	public void setMatchTime(long matchTime) {
		MatchTime = matchTime;
	}
	public String getHomeTeam() {
		return HomeTeam;
	}
	public void setHomeTeam(String homeTeam) {
		HomeTeam = homeTeam;
	}
	public String getLeagueId() {
		return leagueId;
	}
	public void setLeagueId(String leagueId) {
		this.leagueId = leagueId;
	}

}
