/*
 * Holds one guess response as a list of match entries plus three lists of league entries. Each
 * list starts empty, so the getters return an empty list rather than null until something stores
 * null. Each setter keeps the caller's list itself rather than a copy, so later changes to that
 * list show through this object.
 */
package com.zendedex.beans.shengpingfu;

import com.zendedex.beans.GQScoreLeagueBean;
import com.zendedex.beans.guess.GQGuessBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞猜返回数据对象类
 */
public class GQGuessDataBean extends DBaseEntity
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Match entries. The three lists below all hold GQScoreLeagueBean entries and differ only by
     * field name.
     */
    private List<GQGuessBean> match = new ArrayList<GQGuessBean>();
    private List<GQScoreLeagueBean> allindex = new ArrayList<GQScoreLeagueBean>();
    private List<GQScoreLeagueBean> jcindex = new ArrayList<GQScoreLeagueBean>();
    private List<GQScoreLeagueBean> oddsindex = new ArrayList<GQScoreLeagueBean>();

    public List<GQGuessBean> getMatch()
    {
        return match;
    }

    public void setMatch(List<GQGuessBean> match)
    {
        this.match = match;
    }

    public List<GQScoreLeagueBean> getAllindex()
    {
        return allindex;
    }

    public void setAllindex(List<GQScoreLeagueBean> allindex)
    {
        this.allindex = allindex;
    }

    public List<GQScoreLeagueBean> getJcindex()
    {
        return jcindex;
    }

    public void setJcindex(List<GQScoreLeagueBean> jcindex)
    {
        this.jcindex = jcindex;
    }

    public List<GQScoreLeagueBean> getOddsindex()
    {
        return oddsindex;
    }

    public void setOddsindex(List<GQScoreLeagueBean> oddsindex)
    {
        this.oddsindex = oddsindex;
    }
    
    
}
