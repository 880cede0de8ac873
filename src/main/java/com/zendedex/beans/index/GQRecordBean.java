/*
 * Carries one match-record payload: a GQColdBean body and list, match and team details, four odds
 * lists, win, draw and loss figures with rates and descriptions, and several name fields. No
 * method computes or checks anything. Each getter returns exactly what its setter stored, and only
 * the object and list fields start non-null.
 */
package com.zendedex.beans.index;

import com.zendedex.beans.GQColdBean;
import com.zendedex.beans.OddsBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class GQRecordBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as a fresh GQColdBean, so getBody never returns null unless null is set.
	 */
	private GQColdBean body = new GQColdBean();

	/**
	 * Starts empty; the setter swaps in the caller's list without copying it.
	 */
	private List<GQColdBean> list = new ArrayList<GQColdBean>();

	/**
	 * An int, unlike most fields here, so it reads 0 rather than null when never set.
	 */
	private int playType;
	/**
	 * These three result strings are independent; nothing here keeps them consistent with result
	 * or mostresult.
	 */
	private String ddresult;
	private String llresult;
	private String wwresult;
	private String type;
	/**
	 * Lower-case guestteam and hometeam are separate fields from guestTeam and homeTeam further
	 * down. Each spelling has its own getter and setter, so setting one spelling leaves the other
	 * unchanged.
	 */
	private String guestteam;
	private String guestteamid;
	private String historymostresult;
	private String hometeam;
	private String hometeamid;
	private String league;
	private String mostresult;
	private String mtime;
	private String result;
	private String sid;
	private String sort;
	private String teamid;
	/**
	 * Colour values are stored as given text; nothing here checks their format.
	 */
	private String leagueColor;
	private String sclassColor;
	private String sortone;
	private String homeTeam;
	private String guestTeam;

	/**
	 * The four OddsBean lists each start empty and are independent of one another.
	 */
	private List<OddsBean> spf = new ArrayList<OddsBean>();

	private List<OddsBean> ya = new ArrayList<OddsBean>();

	private List<OddsBean> dx = new ArrayList<OddsBean>();

	private List<OddsBean> matchs = new ArrayList<OddsBean>();

	private String company;

	/**
	 * The win, draw and loss values, their rates and their descriptions are all strings with no
	 * link between them; no rate is computed from matchNum or the counts here.
	 */
	private String draw;
	private String drawRate;
	private String drawRateDesc;
	private String lose;
	private String loseRate;
	private String loseRateDesc;
	/**
	 * Kept as text, so any numeric use needs parsing by the caller.
	 */
	private String matchNum;
	private String win;
	private String winRate;
	private String winRateDesc;

	/**
	 * Three fields share one declaration; each still has its own getter and setter further down.
	 */
	private String teamname, name, maxname;

	public void setSclassColor(String sclassColor) {
		this.sclassColor = sclassColor;
	}

	public String getSclassColor() {
		return sclassColor;
	}

	public void setLeagueColor(String leagueColor) {
		this.leagueColor = leagueColor;
	}

	public String getLeagueColor() {
		return leagueColor;
	}

	public void setSortone(String sortone) {
		this.sortone = sortone;
	}

	public String getSortone() {
		return sortone;
	}

	/**
	 * Writes only the camel-case field; getGuestteam keeps returning the other spelling's value.
	 */
	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
	}

	/**
	 * Reads the camel-case field, which stays null until setHomeTeam is called, even if
	 * setHometeam was called.
	 */
	public String getHomeTeam() {
		return homeTeam;
	}

	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}

	public String getGuestTeam() {
		return guestTeam;
	}

	/**
	 * Returns the live list, so a caller adding to it changes this bean.
	 */
	public List<GQColdBean> getList() {
		return list;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setList(List<GQColdBean> list) {
		this.list = list;
	}

	public String getCompany() {
		return company;
	}

	public void setBody(GQColdBean body) {
		this.body = body;
	}

	public GQColdBean getBody() {
		return body;
	}

	public void setDraw(String draw) {
		this.draw = draw;
	}

	public void setDrawRate(String drawRate) {
		this.drawRate = drawRate;
	}

	public void setDrawRateDesc(String drawRateDesc) {
		this.drawRateDesc = drawRateDesc;
	}

	public void setLose(String lose) {
		this.lose = lose;
	}

	public void setLoseRate(String loseRate) {
		this.loseRate = loseRate;
	}

	public void setLoseRateDesc(String loseRateDesc) {
		this.loseRateDesc = loseRateDesc;
	}

	public void setMatchNum(String matchNum) {
		this.matchNum = matchNum;
	}

	/**
	 * Replaces the list reference; a null argument makes getMatchs return null afterwards.
	 */
	public void setMatchs(List<OddsBean> matchs) {
		this.matchs = matchs;
	}

	public void setWin(String win) {
		this.win = win;
	}

	public void setWinRate(String winRate) {
		this.winRate = winRate;
	}

	public void setWinRateDesc(String winRateDesc) {
		this.winRateDesc = winRateDesc;
	}

	public String getDraw() {
		return draw;
	}

	public String getDrawRate() {
		return drawRate;
	}

	public String getDrawRateDesc() {
		return drawRateDesc;
	}

	public String getLose() {
		return lose;
	}

	public String getLoseRate() {
		return loseRate;
	}

	public String getLoseRateDesc() {
		return loseRateDesc;
	}

	public String getMatchNum() {
		return matchNum;
	}

	public String getWin() {
		return win;
	}

	public String getWinRate() {
		return winRate;
	}

	public String getWinRateDesc() {
		return winRateDesc;
	}

	public List<OddsBean> getMatchs() {
		return matchs;
	}

	public void setSpf(List<OddsBean> spf) {
		this.spf = spf;
	}

	public void setYa(List<OddsBean> ya) {
		this.ya = ya;
	}

	public void setDx(List<OddsBean> dx) {
		this.dx = dx;
	}

	public List<OddsBean> getDx() {
		return dx;
	}

	public List<OddsBean> getSpf() {
		return spf;
	}

	public List<OddsBean> getYa() {
		return ya;
	}

	/**
	 * Accepts any int; no range is enforced.
	 */
	public void setPlayType(int playType) {
		this.playType = playType;
	}

	public int getPlayType() {
		return playType;
	}

	public void setDdresult(String ddresult) {
		this.ddresult = ddresult;
	}

	public void setLlresult(String llresult) {
		this.llresult = llresult;
	}

	public void setWwresult(String wwresult) {
		this.wwresult = wwresult;
	}

	public String getWwresult() {
		return wwresult;
	}

	public String getDdresult() {
		return ddresult;
	}

	public String getLlresult() {
		return llresult;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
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

	public String getHistorymostresult() {
		return historymostresult;
	}

	public void setHistorymostresult(String historymostresult) {
		this.historymostresult = historymostresult;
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

	public String getLeague() {
		return league;
	}

	public void setLeague(String league) {
		this.league = league;
	}

	public String getMostresult() {
		return mostresult;
	}

	public void setMostresult(String mostresult) {
		this.mostresult = mostresult;
	}

	public String getMtime() {
		return mtime;
	}

	public void setMtime(String mtime) {
		this.mtime = mtime;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getTeamid() {
		return teamid;
	}

	public void setTeamid(String teamid) {
		this.teamid = teamid;
	}

	/**
	 * Null until set, like every String field here.
	 */
	public String getTeamname() {
		return teamname;
	}

	public void setTeamname(String teamname) {
		this.teamname = teamname;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMaxname() {
		return maxname;
	}

	public void setMaxname(String maxname) {
		this.maxname = maxname;
	}
}
