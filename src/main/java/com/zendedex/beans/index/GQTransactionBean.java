/*
 * Carries one match's trading summary: ids, scores, state, team and league text, a list of
 * GQTransactionDealBean rows, and a bifa string. It only stores values; the scores, maxval and the
 * deal list have no computed relation.
 */
package com.zendedex.beans.index;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 必发盈亏Bean
 */

public class GQTransactionBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * sid and maxval are longs, so ids or values beyond the int range fit here.
	 */
	private long sid;
	/**
	 * Scores default to 0, so an unset score reads the same as a real score of 0.
	 */
	private int guestscore;
	private int homescore;
	private long maxval;
	private int matchstate;
	private String guestteam;
	private String hometeam;
	private String sort;
	private String league;
	private String mtime;
	/**
	 * An int here, while GQTransactionDealBean keeps its type as a String.
	 */
	private int type;
	/**
	 * Starts empty; getDeal returns this live list, and setDeal replaces it without copying.
	 */
	private List<GQTransactionDealBean> deal = new ArrayList<GQTransactionDealBean>();

	/**
	 * A String here, unlike the bifa field of GQTransactionInfoBean, which holds a
	 * GQTransactionItemBean.
	 */
	private String bifa;

	public void setBifa(String bifa) {
		this.bifa = bifa;
	}

	public String getBifa() {
		return bifa;
	}

	public void setSid(long sid) {
		this.sid = sid;
	}

	public void setGuestscore(int guestscore) {
		this.guestscore = guestscore;
	}

	public void setHomescore(int homescore) {
		this.homescore = homescore;
	}

	public void setMaxval(long maxval) {
		this.maxval = maxval;
	}

	public int getGuestscore() {
		return guestscore;
	}

	public int getHomescore() {
		return homescore;
	}

	public long getSid() {
		return sid;
	}

	public long getMaxval() {
		return maxval;
	}

	public void setMatchstate(int matchstate) {
		this.matchstate = matchstate;
	}

	public int getMatchstate() {
		return matchstate;
	}

	public void setGuestteam(String guestteam) {
		this.guestteam = guestteam;
	}

	public String getGuestteam() {
		return guestteam;
	}

	public void setHometeam(String hometeam) {
		this.hometeam = hometeam;
	}

	public String getHometeam() {
		return hometeam;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getLeague() {
		return league;
	}

	public void setLeague(String league) {
		this.league = league;
	}

	public String getMtime() {
		return mtime;
	}

	public void setMtime(String mtime) {
		this.mtime = mtime;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public List<GQTransactionDealBean> getDeal() {
		return deal;
	}

	public void setDeal(List<GQTransactionDealBean> deal) {
		this.deal = deal;
	}
}
