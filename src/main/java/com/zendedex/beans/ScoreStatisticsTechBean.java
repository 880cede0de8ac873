/*
 * One technical-statistics line pairing a stat name with the home and away values; the values stay
 * strings so a trailing percent sign is kept.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 比赛统计-技术统计：name是项目，teamA、teamB是主客队的数值（可带%）
 */
public class ScoreStatisticsTechBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	private String name;
	private String teamA;
	private String teamB;

	public String getName() {
		return name;
	}

	public String getTeamA() {
		return teamA;
	}

	public String getTeamB() {
		return teamB;
	}
}
