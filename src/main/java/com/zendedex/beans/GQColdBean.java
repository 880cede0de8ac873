/*
 * Holds one row of match statistics as a DBaseEntity: match and team ids, both team names and
 * scores, a league and its colour, two time values, two sort keys, three first-odds strings, win,
 * lose and draw strings, and the counters num, historyresult and mostresult. Nothing computes or
 * checks values; each setter overwrites its field and each getter returns it. Ids and times are
 * long while scores and counters are int, and every field defaults to 0 or null until assigned.
 * Accessors are grouped out of field order, so the two halves of a getter and setter pair can sit
 * far apart.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

public class GQColdBean extends DBaseEntity {

	/**
	 * id, teamid and mid are long, so they can hold values beyond the int range of
	 * FindIndexMatchBean's mid.
	 */
	private long id;
	private int kind;
	private int guestscore;
	private long teamid;
	private String hometeam;
	private int homescore;
	private long mid;
	private String guestteam;
	private String league;
	private String teamname;
	/**
	 * mtime and matchtime are two separate long time fields, and nothing here derives one from the
	 * other.
	 */
	private long mtime;
	private long matchtime;
	/**
	 * sort is an int while sortone is a String, so the two cannot be swapped as sort keys.
	 */
	private int sort;

	/**
	 * These three field names start with a capital letter, so their setters assign them without
	 * "this.". That works only because each parameter name starts lower case; a parameter renamed
	 * to match the field exactly would shadow it and assign the parameter to itself.
	 */
	private String FirstGuestWin;
	private String FirstHomeWin;
	private String FirstStandoff;
	private int num;
	private int historyresult;
	private int mostresult;
	/**
	 * win, lose and draw are strings, not counts, so arithmetic on them needs parsing first.
	 */
	private String win;
	private String lose;
	private String draw;
	private String sortone;
	private String sclassColor;


	public void setSclassColor(String sclassColor) {
		this.sclassColor = sclassColor;
	}

	public String getSclassColor() {
		return sclassColor;
	}

	public void setSortone(String sortone) {
		this.sortone = sortone;
	}

	public String getSortone() {
		return sortone;
	}

	public void setDraw(String draw) {
		this.draw = draw;
	}

	public void setLose(String lose) {
		this.lose = lose;
	}

	public void setWin(String win) {
		this.win = win;
	}

	public String getDraw() {
		return draw;
	}

	public String getWin() {
		return win;
	}

	public String getLose() {
		return lose;
	}

	public int getMostresult() {
		return mostresult;
	}

	public void setMostresult(int mostresult) {
		this.mostresult = mostresult;
	}

	public void setHistoryresult(int historyresult) {
		this.historyresult = historyresult;
	}

	public int getHistoryresult() {
		return historyresult;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getNum() {
		return num;
	}

	public void setFirstGuestWin(String firstGuestWin) {
		FirstGuestWin = firstGuestWin;
	}

	public void setFirstHomeWin(String firstHomeWin) {
		FirstHomeWin = firstHomeWin;
	}

	public void setFirstStandoff(String firstStandoff) {
		FirstStandoff = firstStandoff;
	}

	public void setGuestscore(int guestscore) {
		this.guestscore = guestscore;
	}
	public void setHomescore(int homescore) {
		this.homescore = homescore;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}
	public void setMatchtime(long matchtime) {
		this.matchtime = matchtime;
	}
	public void setMid(long mid) {
		this.mid = mid;
	}

	public int getGuestscore() {
		return guestscore;
	}
	public int getHomescore() {
		return homescore;
	}
	public int getKind() {
		return kind;
	}
	public long getMatchtime() {
		return matchtime;
	}
	public long getMid() {
		return mid;
	}

	public String getFirstGuestWin() {
		return FirstGuestWin;
	}

	public String getFirstHomeWin() {
		return FirstHomeWin;
	}

	public String getFirstStandoff() {
		return FirstStandoff;
	}

	public void setId(long id) {
		this.id = id;
	}
	public long getId() {
		return id;
	}
	public void setTeamname(String teamname) {
		this.teamname = teamname;
	}
	public void setTeamid(long teamid) {
		this.teamid = teamid;
	}
	public void setGuestteam(String guestteam) {
		this.guestteam = guestteam;
	}
	public void setHometeam(String hometeam) {
		this.hometeam = hometeam;
	}
	public void setLeague(String league) {
		this.league = league;
	}
	public void setMtime(long mtime) {
		this.mtime = mtime;
	}

	public String getTeamname() {
		return teamname;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public int getSort() {
		return sort;
	}
	public String getLeague() {
		return league;
	}
	public String getHometeam() {
		return hometeam;
	}
	public String getGuestteam() {
		return guestteam;
	}
	public long getMtime() {
		return mtime;
	}
	public long getTeamid() {
		return teamid;
	}
}
