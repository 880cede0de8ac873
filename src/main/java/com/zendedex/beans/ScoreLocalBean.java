/*
 * Carries a compact status record for one match keyed by sid: state code, goals for each side,
 * cards, half, time and corner counts. All of it sits behind plain getters and setters with no
 * logic.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

public class ScoreLocalBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;
	/**
	 * A String here, while ScoreStatisticsBean keeps its sid as an int, so matching the two needs
	 * a conversion.
	 */
	private String sid;
	/**
	 * Defaults to 0 when never set.
	 */
	private int code;// 比赛状态
	/**
	 * Goal and card counts are Strings, but the corner counts below are ints. An unset goal count
	 * is therefore null, while an unset corner count is 0.
	 */
	private String gsc;// 客队进球数
	private String guestRed;// 客队红牌数
	private String guestYellow;// 客队黄牌数
	/**
	 * half and htime are both Strings, stored as given with no parsing here.
	 */
	private String half;// 上下半场
	private String homeRed;// 主队红牌数
	private String homeYellow;// 主队黄牌数
	private String hsc;// 主队进球数
	private String htime;// 比赛时间
	private int guestCorner;// 客队角球数
	private int homeCorner;// 主队角球数

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getGsc() {
		return gsc;
	}

	public void setGsc(String gsc) {
		this.gsc = gsc;
	}

	public String getGuestRed() {
		return guestRed;
	}

	public void setGuestRed(String guestRed) {
		this.guestRed = guestRed;
	}

	public String getGuestYellow() {
		return guestYellow;
	}

	public void setGuestYellow(String guestYellow) {
		this.guestYellow = guestYellow;
	}

	public String getHalf() {
		return half;
	}

	public void setHalf(String half) {
		this.half = half;
	}

	public String getHomeRed() {
		return homeRed;
	}

	public void setHomeRed(String homeRed) {
		this.homeRed = homeRed;
	}

	public String getHomeYellow() {
		return homeYellow;
	}

	public void setHomeYellow(String homeYellow) {
		this.homeYellow = homeYellow;
	}

	public String getHsc() {
		return hsc;
	}

	public void setHsc(String hsc) {
		this.hsc = hsc;
	}

	public String getHtime() {
		return htime;
	}

	public void setHtime(String htime) {
		this.htime = htime;
	}

	public int getGuestCorner() {
		return guestCorner;
	}

	public void setGuestCorner(int guestCorner) {
		this.guestCorner = guestCorner;
	}

	public int getHomeCorner() {
		return homeCorner;
	}

	public void setHomeCorner(int homeCorner) {
		this.homeCorner = homeCorner;
	}
}
