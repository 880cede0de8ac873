/*
 * Carries a live score list with ScoreBean matches and three GQScoreLeagueBean lists, allindex,
 * jcindex and oddsindex, mirroring GQScoreDataBean field for field apart from the match element
 * type. Lists start empty; setters keep the caller's reference without copying, so a null argument
 * makes the matching getter return null.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 即时比分列表实体类
 */
public class GQScoreDataBeanFocus extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	private List<ScoreBean> matchs = new ArrayList<ScoreBean>();

	private List<GQScoreLeagueBean> allindex = new ArrayList<GQScoreLeagueBean>();

	private List<GQScoreLeagueBean> jcindex = new ArrayList<GQScoreLeagueBean>();

	private List<GQScoreLeagueBean> oddsindex = new ArrayList<GQScoreLeagueBean>();

	
	public void setMatchs(List<ScoreBean> matchs) {
		this.matchs = matchs;
	}

	public List<ScoreBean> getMatchs() {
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
