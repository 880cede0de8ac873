/*
 * Carries one live score list: the match entries plus three GQScoreLeagueBean lists, allindex,
 * jcindex and oddsindex. Its shape matches GQScoreDataBeanFocus except for the element type of
 * matchs, so a match list taken from one cannot be passed to the other's setMatchs. Every list
 * starts as an empty ArrayList, and each setter stores the passed reference unchanged, so passing
 * null makes the matching getter return null.
 */
package com.zendedex.beans;

import com.zendedex.activity.ScoreMatchBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 即时比分列表实体类
 */
public class GQScoreDataBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Matches here are ScoreMatchBean from com.zendedex.activity, unlike the ScoreBean lists in
	 * GQScoreDataBeanFocus and GQIntelDataBean.
	 */
	private List<ScoreMatchBean> matchs = new ArrayList<ScoreMatchBean>();

	private List<GQScoreLeagueBean> allindex = new ArrayList<GQScoreLeagueBean>();

	private List<GQScoreLeagueBean> jcindex = new ArrayList<GQScoreLeagueBean>();

	private List<GQScoreLeagueBean> oddsindex = new ArrayList<GQScoreLeagueBean>();

	
	public void setMatchs(List<ScoreMatchBean> matchs) {
		this.matchs = matchs;
	}

	public List<ScoreMatchBean> getMatchs() {
		return matchs;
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
