/*
 * One past-match record for the form list, with teams and their ids, score, result and handicap
 * outcome, all as read-only strings.
 */
package com.zendedex.beans.index;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 战绩-一场往绩
 */
public class GQRecordItemBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Fixed-width text with the largest unit first, so sorting these strings also sorts the
	 * matches by time.
	 */
	private String mtime;  //比赛时间，yyyy-MM-dd HH:mm
	private String league;
	private String homeTeam;
	private String homeTeamId;
	private String guestTeam;
	private String guestTeamId;
	private String score;  //比分
	private String result;  //胜、平、负
	private String pan;  //赢、走、输

	public String getMtime() {
		return mtime;
	}

	public String getLeague() {
		return league;
	}

	public String getHomeTeam() {
		return homeTeam;
	}

	public String getHomeTeamId() {
		return homeTeamId;
	}

	public String getGuestTeam() {
		return guestTeam;
	}

	public String getGuestTeamId() {
		return guestTeamId;
	}

	public String getScore() {
		return score;
	}

	public String getResult() {
		return result;
	}

	public String getPan() {
		return pan;
	}
}
