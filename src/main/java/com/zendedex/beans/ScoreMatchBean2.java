/*
 * Groups a match listing: two separate ScoreBean lists, matchs and matches, a dates list of
 * ScorePeriodBean entries, and a focusNum string.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;

public class ScoreMatchBean2 extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * matchs and matches are distinct fields with their own accessors; filling one leaves the
	 * other empty.
	 */
	private ArrayList<ScoreBean> matchs = new ArrayList<ScoreBean>();
	private ArrayList<ScorePeriodBean> dates = new ArrayList<ScorePeriodBean>();
	private ArrayList<ScoreBean> matches = new ArrayList<ScoreBean>();
	/**
	 * Stays null until setFocusNum is called.
	 */
	private String focusNum;

	public void setFocusNum(String focusNum) {
		this.focusNum = focusNum;
	}

	public String getFocusNum() {
		return focusNum;
	}

	public void setMatches(ArrayList<ScoreBean> matches) {
		this.matches = matches;
	}

	public ArrayList<ScoreBean> getMatches() {
		return matches;
	}

	public void setDates(ArrayList<ScorePeriodBean> dates) {
		this.dates = dates;
	}

	public ArrayList<ScorePeriodBean> getDates() {
		return dates;
	}

	public void setMatchs(ArrayList<ScoreBean> matchs) {
		this.matchs = matchs;
	}

	public ArrayList<ScoreBean> getMatchs() {
		return matchs;
	}

}
