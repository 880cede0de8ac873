/*
 * Holds one match row for score listings: team names and ids, league, times, scores, cards,
 * corners and display flags, all behind plain getters and setters with no logic between them. It
 * uses LitePal's Column annotation, and the two fields marked ignore are left out of LitePal's
 * column mapping. Three constructors fill different subsets of fields. Whatever a constructor
 * leaves out stays at its Java default (null, 0 or false) until a setter fills it.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import org.litepal.annotation.Column;

public class ScoreBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;
	private String mid;
	private String firstgoal;
	private String color;
	private String guestRed;
	private String guestYellow;
	private String homeRed;
	private String homeYellow;
	private String season;
	
	private String hometeamid;
	private String hometeam;
	private String guestteamid;
	private String league;
	private String leagueId;
	/**
	 * Kept out of LitePal's column mapping. A weather value set through the ten-argument
	 * constructor or setWeather lives only in memory and is not restored when the row is read
	 * back.
	 */
	@Column(ignore = true)
	private String weather;
	/**
	 * Match time appears in four fields: the strings matchtime and matchtime2, the ignored long
	 * matchTime and the stored long match_time_long. Each is set on its own, and none is derived
	 * from another here.
	 */
	private String matchtime2;
	private String location;
	private String homeOrder;
	private String guestOrder;
	private String guestteam;
	/**
	 * The match state is an int, but scores, half-time scores and card counts are Strings. Callers
	 * must parse those before doing arithmetic, and null means the value was never set.
	 */
	private int matchstate;
	private String matchtime;

	private String homescore;
	private String homehalfscore;

	private String guestscore;
	private String guesthalfscore;
	private String letgoal;
	private String total;
	private String standard;
	private String sort;
	private String recommand;
	private boolean neutrality;
	/**
	 * Starts false, the same value the field would have without the initializer.
	 */
	private boolean islive = false;
	/**
	 * Also excluded from LitePal columns. Of the two long time fields, only match_time_long is
	 * mapped.
	 */
	@Column(ignore = true)
	private long matchTime;
	private long match_time_long;
	private int leagueSumCount;
	private int dataSize;
	private int headId;
	private String headName;
	private String remark;
	private int guestCorner;// 客队角球数
	private int homeCorner;// 主队角球数
	/**
	 * The accessors are isCollcet and setCollcet, so under JavaBean naming the property is
	 * collcet, not isCollcet.
	 */
	private boolean isCollcet;// 是否被收藏
	private String info;// 比赛情况
	private boolean focus;
	private String leagueColor;
	private long dataHeadId;

	/**
	 * Leaves every field at its Java default: Strings null, ints 0, islive and the other booleans
	 * false.
	 */
	public ScoreBean() {

	}

	/**
	 * Sets only the league name; every other field stays at its default.
	 */
	public ScoreBean(String league) {
		this.league = league;
	}

	/**
	 * Sets the team names, the match id, the league and the match time. All other fields keep their defaults.
	 */
	public ScoreBean(String guestteam, String mid, String league, String leagueId, String hometeam, long matchTime) {
		this.guestteam = guestteam;
		this.mid = mid;
		this.league = league;
		this.leagueId = leagueId;
		this.hometeam = hometeam;
		// This stores into the ignored long matchTime, so LitePal does not write this timestamp
		// out.
		this.matchTime = matchTime;

	}

	/**
	 * Fills the pre-match details: ids, names and orders of both teams, the String match time,
	 * location and weather. Scores, state and league stay unset, and weather is not persisted
	 * because it is ignored.
	 */
	public ScoreBean(String mid, String hometeamid, String hometeam, String homeOrder, String guestteamid, String guestteam, String guestOrder, String matchtime, String location,
			String weather) {
		this.mid = mid;
		this.hometeamid = hometeamid;
		this.hometeam = hometeam;
		this.homeOrder = homeOrder;
		this.guestteamid = guestteamid;
		this.guestteam = guestteam;
		this.guestOrder = guestOrder;
		this.matchtime = matchtime;
		this.location = location;
		this.weather = weather;
	}

	public void setDataHeadId(long dataHeadId) {
		this.dataHeadId = dataHeadId;
	}

	public long getDataHeadId() {
		return dataHeadId;
	}

	public void setFocus(boolean focus) {
		this.focus = focus;
	}

	public boolean isFocus() {
		return focus;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public String getWeather() {
		return weather;
	}

	public void setDataSize(int dataSize) {
		this.dataSize = dataSize;
	}

	public int getDataSize() {
		return dataSize;
	}

	public void setHeadId(int headId) {
		this.headId = headId;
	}

	public void setHeadName(String headName) {
		this.headName = headName;
	}

	public int getHeadId() {
		return headId;
	}

	public String getHeadName() {
		return headName;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getFirstgoal() {
		return firstgoal;
	}

	public void setFirstgoal(String firstgoal) {
		this.firstgoal = firstgoal;
	}

	public String getGuestOrder() {
		return guestOrder;
	}

	public void setGuestOrder(String guestOrder) {
		this.guestOrder = guestOrder;
	}

	public String getGuestRed() {
		return guestRed;
	}

	public void setGuestRed(String guestRed) {
		this.guestRed = guestRed;
	}

	public String getGuestYellow() {
		return guestYellow;
	}

	public void setGuestYellow(String guestYellow) {
		this.guestYellow = guestYellow;
	}

	public String getGuesthalfscore() {
		return guesthalfscore;
	}

	public void setGuesthalfscore(String guesthalfscore) {
		this.guesthalfscore = guesthalfscore;
	}

	public String getGuestscore() {
		return guestscore;
	}

	public void setGuestscore(String guestscore) {
		this.guestscore = guestscore;
	}

	public String getGuestteam() {
		return guestteam;
	}

	public void setGuestteam(String guestteam) {
		this.guestteam = guestteam;
	}

	public String getGuestteamid() {
		return guestteamid;
	}

	public void setGuestteamid(String guestteamid) {
		this.guestteamid = guestteamid;
	}

	public String getHomeOrder() {
		return homeOrder;
	}

	public void setHomeOrder(String homeOrder) {
		this.homeOrder = homeOrder;
	}

	public String getHomeRed() {
		return homeRed;
	}

	public void setHomeRed(String homeRed) {
		this.homeRed = homeRed;
	}

	public String getHomeYellow() {
		return homeYellow;
	}

	public void setHomeYellow(String homeYellow) {
		this.homeYellow = homeYellow;
	}

	public String getHomehalfscore() {
		return homehalfscore;
	}

	public void setHomehalfscore(String homehalfscore) {
		this.homehalfscore = homehalfscore;
	}

	public String getHomescore() {
		return homescore;
	}

	public void setHomescore(String homescore) {
		this.homescore = homescore;
	}

	public String getHometeam() {
		return hometeam;
	}

	public void setHometeam(String hometeam) {
		this.hometeam = hometeam;
	}

	public String getHometeamid() {
		return hometeamid;
	}

	public void setHometeamid(String hometeamid) {
		this.hometeamid = hometeamid;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getInfo() {
		return info;
	}

	public String getLeague() {
		return league;
	}

	public void setLeague(String league) {
		this.league = league;
	}

	public String getLeagueId() {
		return leagueId;
	}

	public void setLeagueId(String leagueId) {
		this.leagueId = leagueId;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setMatchstate(int matchstate) {
		this.matchstate = matchstate;
	}

	public int getMatchstate() {
		return matchstate;
	}

	public String getMatchtime() {
		return matchtime;
	}

	public void setMatchtime(String matchtime) {
		this.matchtime = matchtime;
	}

	public String getMatchtime2() {
		return matchtime2;
	}

	public void setMatchtime2(String matchtime2) {
		this.matchtime2 = matchtime2;
	}

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public boolean isNeutrality() {
		return neutrality;
	}

	public void setNeutrality(boolean neutrality) {
		this.neutrality = neutrality;
	}

	public void setRecommand(String recommand) {
		this.recommand = recommand;
	}

	public String getRecommand() {
		return recommand;
	}

	public String getSeason() {
		return season;
	}

	public void setSeason(String season) {
		this.season = season;
	}

	public String getLetgoal() {
		return letgoal;
	}

	public void setLetgoal(String letgoal) {
		this.letgoal = letgoal;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public int getLeagueSumCount() {
		return leagueSumCount;
	}

	public void setLeagueSumCount(int leagueSumCount) {
		this.leagueSumCount = leagueSumCount;
	}

	public boolean isCollcet() {
		return isCollcet;
	}

	public void setCollcet(boolean isCollcet) {
		this.isCollcet = isCollcet;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Writes only the ignored long matchTime, not match_time_long or the String matchtime. For
	 * example, setMatchTime(1000L) leaves getMatchtime() unchanged.
	 */
	public void setMatchTime(long matchTime) {
		this.matchTime = matchTime;
	}

	public long getMatchTime() {
		return matchTime;
	}

	/**
	 * Corner counts are ints that default to 0. An unset count therefore reads as 0 rather than
	 * null, unlike the String card fields.
	 */
	public int getGuestCorner() {
		return guestCorner;
	}

	public void setGuestCorner(int guestCorner) {
		this.guestCorner = guestCorner;
	}

	public int getHomeCorner() {
		return homeCorner;
	}

	public void setHomeCorner(int homeCorner) {
		this.homeCorner = homeCorner;
	}

	public String getLeagueColor() {
		return leagueColor;
	}

	public void setLeagueColor(String leagueColor) {
		this.leagueColor = leagueColor;
	}

	public boolean isIslive() {
		return islive;
	}

	public void setIslive(boolean islive) {
		this.islive = islive;
	}

	/**
	 * Static, so it returns the class constant 1L without needing an instance; it is not a
	 * property of any row.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
