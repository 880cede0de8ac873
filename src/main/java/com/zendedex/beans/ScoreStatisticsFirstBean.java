/*
 * Holds one starting-lineup row. All the player stats are strings as received, so numeric use
 * needs parsing first, and only headId can be changed after creation.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 比赛统计-首发球员：headId区分主队（0）和客队（1）
 */
public class ScoreStatisticsFirstBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	private String name;  //球员
	private String place;  //位置
	private String rounds;  //出场
	private String goals;  //进球
	private String assist;  //助攻
	private String bestsum;  //最佳次数
	private String rating;  //评分
	/**
	 * 0 means home, and an int defaults to 0, so a row that was never tagged reads as the home
	 * side.
	 */
	private int headId;

	public String getName() {
		return name;
	}

	public String getPlace() {
		return place;
	}

	public String getRounds() {
		return rounds;
	}

	public String getGoals() {
		return goals;
	}

	public String getAssist() {
		return assist;
	}

	public String getBestsum() {
		return bestsum;
	}

	public String getRating() {
		return rating;
	}

	public int getHeadId() {
		return headId;
	}

	public void setHeadId(int headId) {
		this.headId = headId;
	}
}
