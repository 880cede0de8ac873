/*
 * One team's row in a group table, with results, goals for and against, and points, all kept as
 * strings. A goal difference therefore needs both values parsed first: get 5 and loss 2 give 3.
 */
package com.zendedex.european_cup.bean;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 欧洲杯，小组积分实体
 * **/
public class EuroScoreBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	private String teamid;  //球队id
	private String teamname;  //球队名
	private String win;  //胜
	private String draw;  //平
	private String lost;  //负
	private String get;  //进球
	private String loss;  //失球
	private String score;  //积分

	public String getTeamid() {
		return teamid;
	}

	public String getTeamname() {
		return teamname;
	}

	public String getWin() {
		return win;
	}

	public String getDraw() {
		return draw;
	}

	public String getLost() {
		return lost;
	}

	public String getGet() {
		return get;
	}

	public String getLoss() {
		return loss;
	}

	public String getScore() {
		return score;
	}
}
