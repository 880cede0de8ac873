/*
 * Carries one in-match event as plain data. The constructor sets all five fields at once and there
 * are no setters, so an event's time, name, type or home flag can only change by building a new
 * object.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 比赛统计-比赛事件：type是事件类型（进球、黄牌、换人等），ishome为1是主队事件；
 * 换人事件（type 10、11）的name是逗号分隔的两个球员
 */
public class ScoreStatisticsEventBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	private String time;  //事件时间（分钟）
	private String id;  //事件id
	private String name;
	private int type;
	private int ishome;

	public ScoreStatisticsEventBean(String time, String id, String name, int type, int ishome) {
		this.time = time;
		this.id = id;
		this.name = name;
		this.type = type;
		this.ishome = ishome;
	}

	public String getTime() {
		return time;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public int getIshome() {
		return ishome;
	}
}
