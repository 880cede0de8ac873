/*
 * One of the user's guess records, holding match time, teams, the chosen pick and a status code,
 * all read-only.
 */
package com.zendedex.european_cup.bean;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 欧洲杯，用户竞猜记录实体
 * **/
public class EuroUserGuessBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	private String time;  //比赛时间，yyyy-MM-dd HH:mm:ss
	private String hometeam;  //主队
	private String guestteam;  //客队
	private String quizname;  //用户竞猜
	/**
	 * An int defaults to 0, so a record with no status set reads as still pending.
	 */
	private int status;  //0竞猜中，1未命中，2命中

	public String getTime() {
		return time;
	}

	public String getHometeam() {
		return hometeam;
	}

	public String getGuestteam() {
		return guestteam;
	}

	public String getQuizname() {
		return quizname;
	}

	public int getStatus() {
		return status;
	}
}
