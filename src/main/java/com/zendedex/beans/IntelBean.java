/*
 * Carries one match with its intel news: ids for the match and both teams, league id and name,
 * order and location strings, kickoff time as text, match state and scores, a weather string, a
 * list of IntelTagBean items, and three IndexMatchHandicapBean odds objects. Each field has a
 * plain getter and setter. The news list starts empty, while the three odds objects and all
 * strings start null.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class IntelBean extends DBaseEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * sid is a long, match_id and id are ints, and ScheduleID is a String, so these identifiers
	 * cannot be compared without conversion; the shown code never links them.
	 */
	private long sid;
	private int match_id;
	private int id;
	private int HomeTeamID;
	private int GuestTeamID;
	private String Location;
	private String Name_JS;
	/**
	 * MatchTime is a String here, unlike the long field of the same name in IndexMatchBean and
	 * MatchBean, so moving a value between these beans needs a parse.
	 */
	private String MatchTime;
	private int leagueId;
	private String Guest_Order;
	private String Home_Order;
	private String newsTypeName;
	private String GuestTeam;
	private String HomeTeam;
	private String ScheduleID;
	/**
	 * MatchState and both scores are ints that default to 0, so a score of zero alone does not
	 * show that data arrived.
	 */
	private int MatchState;
	private int GuestScore;
	private int HomeScore;
	/**
	 * Starts as an empty list, so getNews can be iterated at once; setNews may replace it with
	 * null.
	 */
	private List<IntelTagBean> news = new ArrayList<IntelTagBean>();
	/**
	 * The three odds objects stay null until their setters run, so readers must check them before
	 * use.
	 */
	private IndexMatchHandicapBean spf;                    //胜平负
	private IndexMatchHandicapBean ya;                    //亚盘
	private IndexMatchHandicapBean dx;                   //大小球
	private String weather;                   //天气

	public void setWeather(String weather){
		this.weather= weather;
	}
	public String getWeather(){
		return  weather;
	}

	public void setSid(long sid){
		this.sid=sid;
	}
	public long getSid(){
		return  sid;
	}

	public int getMatch_id() {
		return match_id;
	}
	public void setMatch_id(int match_id) {
		this.match_id = match_id;
	}

	public String getGuestTeam() {
		return GuestTeam;
	}
	public void setGuestTeam(String guestTeam) {
		// The field and parameter differ only in case, so the assignment needs no this prefix.
		GuestTeam = guestTeam;
	}
	public String getHomeTeam() {
		return HomeTeam;
	}
	public void setHomeTeam(String homeTeam) {
		HomeTeam = homeTeam;
	}

	public String getGuest_Order() {
		return Guest_Order;
	}
	public void setGuest_Order(String guest_Order) {
		Guest_Order = guest_Order;
	}

	public String getLocation() {
		return Location;
	}

	public void setLocation(String location) {
		Location = location;
	}

	public String getName_JS() {
		return Name_JS;
	}

	public void setName_JS(String name_JS) {
		Name_JS = name_JS;
	}

	public String getMatchTime() {
		return MatchTime;
	}
	public void setMatchTime(String matchTime) {
		MatchTime = matchTime;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getLeagueId() {
		return leagueId;
	}
	public void setLeagueId(int leagueId) {
		this.leagueId = leagueId;
	}
	public int getGuestTeamID() {
		return GuestTeamID;
	}
	public void setGuestTeamID(int guestTeamID) {
		GuestTeamID = guestTeamID;
	}
	public String getHome_Order() {
		return Home_Order;
	}
	public void setHome_Order(String home_Order) {
		Home_Order = home_Order;
	}
	public String getNewsTypeName() {
		return newsTypeName;
	}
	public void setNewsTypeName(String newsTypeName) {
		this.newsTypeName = newsTypeName;
	}
	public int getHomeTeamID() {
		return HomeTeamID;
	}
	public void setHomeTeamID(int homeTeamID) {
		HomeTeamID = homeTeamID;
	}
	public List<IntelTagBean> getNews() {
		return news;
	}
	public void setNews(List<IntelTagBean> news) {
		this.news = news;
	}

	public IndexMatchHandicapBean getSpf() {
		return spf;
	}

	public void setSpf(IndexMatchHandicapBean spf) {
		this.spf = spf;
	}

	public IndexMatchHandicapBean getYa() {
		return ya;
	}

	public void setYa(IndexMatchHandicapBean ya) {
		this.ya = ya;
	}

	public IndexMatchHandicapBean getDx() {
		return dx;
	}

	public void setDx(IndexMatchHandicapBean dx) {
		this.dx = dx;
	}

	public String getScheduleID() {
		return ScheduleID;
	}

	public void setScheduleID(String scheduleID) {
		ScheduleID = scheduleID;
	}

	public int getMatchState() {
		return MatchState;
	}

	public void setMatchState(int matchState) {
		MatchState = matchState;
	}

	public int getGuestScore() {
		return GuestScore;
	}

	public void setGuestScore(int guestScore) {
		GuestScore = guestScore;
	}

	public int getHomeScore() {
		return HomeScore;
	}

	public void setHomeScore(int homeScore) {
		HomeScore = homeScore;
	}

}
