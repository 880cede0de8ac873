/*
 * Wraps one ScoreLeagueMatch in data, created eagerly so getData is non-null until setData passes
 * null.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

public class GQScoreLeagueData extends DBaseEntity {

	private static final long serialVersionUID = 1L;
	
	private ScoreLeagueMatch data = new ScoreLeagueMatch();

	public void setData(ScoreLeagueMatch data) {
		this.data = data;
	}

	public ScoreLeagueMatch getData() {
		return data;
	}
}
