/*
 * Holds a guess-match list and three GQScoreLeagueBean lists for one response. Each starts as an
 * empty list, so the getters return non-null until a setter passes null.
 */
package com.zendedex.beans.guess;

import com.zendedex.beans.GQScoreLeagueBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜球-赛事列表数据
 */

public class GQGuessDataBean extends DBaseEntity {

	/**
	 * Used only if instances are serialized; changing it makes earlier serialized forms
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private List<GQGuessBean> match = new ArrayList<GQGuessBean>();

	private List<GQScoreLeagueBean> allindex = new ArrayList<GQScoreLeagueBean>();

	private List<GQScoreLeagueBean> jcindex = new ArrayList<GQScoreLeagueBean>();

	private List<GQScoreLeagueBean> oddsindex = new ArrayList<GQScoreLeagueBean>();

	public List<GQGuessBean> getMatch() {
		return match;
	}

	/**
	 * Setters store the caller's list itself rather than a copy, so later changes through either
	 * reference are shared.
	 */
	public void setMatch(List<GQGuessBean> match) {
		this.match = match;
	}

	public List<GQScoreLeagueBean> getAllindex() {
		return allindex;
	}

	public void setAllindex(List<GQScoreLeagueBean> allindex) {
		this.allindex = allindex;
	}

	public List<GQScoreLeagueBean> getJcindex() {
		return jcindex;
	}

	public void setJcindex(List<GQScoreLeagueBean> jcindex) {
		this.jcindex = jcindex;
	}

	public List<GQScoreLeagueBean> getOddsindex() {
		return oddsindex;
	}

	public void setOddsindex(List<GQScoreLeagueBean> oddsindex) {
		this.oddsindex = oddsindex;
	}
}
