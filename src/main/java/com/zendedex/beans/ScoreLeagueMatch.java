/*
 * Holds a list named matchs of ScoreLeague entries. It starts empty, so getMatchs returns a list
 * until setMatchs(null) is called.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;

public class ScoreLeagueMatch extends DBaseEntity {

	private static final long serialVersionUID = 1L;
	private ArrayList<ScoreLeague> matchs = new ArrayList<ScoreLeague>();

	public void setMatchs(ArrayList<ScoreLeague> matchs) {
		this.matchs = matchs;
	}

	public ArrayList<ScoreLeague> getMatchs() {
		return matchs;
	}
}
