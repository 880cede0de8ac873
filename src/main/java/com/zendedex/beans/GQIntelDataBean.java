/*
 * Bundles the data behind an intelligence match list: a list of ScoreBean matches plus three
 * GQScoreLeagueBean lists named allindex, jcindex and oddsindex. Every list starts as an empty
 * ArrayList, so each getter returns a non-null list until its setter is given null.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 情报赛事
 */
public class GQIntelDataBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private List<ScoreBean> matchs = new ArrayList<ScoreBean>();

    private List<GQScoreLeagueBean> allindex = new ArrayList<GQScoreLeagueBean>();

    private List<GQScoreLeagueBean> jcindex = new ArrayList<GQScoreLeagueBean>();

    private List<GQScoreLeagueBean> oddsindex = new ArrayList<GQScoreLeagueBean>();

    public List<ScoreBean> getMatchs() {
        return matchs;
    }

    /**
     * Stores the passed list itself rather than a copy, so later changes the caller makes to that
     * list show up through getMatchs.
     */
    public void setMatchs(List<ScoreBean> matchs) {
        this.matchs = matchs;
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
