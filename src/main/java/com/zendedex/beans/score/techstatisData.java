/*
 * Holds team technical statistics in which every one of its seventeen fields is a String, so
 * counts, averages and rates come in and go out as text without parsing or validation. Each setter
 * writes only its own field and each getter returns that value, or null if it was never set.
 */
package com.zendedex.beans.score;

public class techstatisData {
	private String name; // 球队名

	/**
	 * get, loss, avgget and avgloss are stored separately; the averages are not computed from the
	 * totals here, so they agree only if the caller sets them together.
	 */
	private String get;
	private String loss;
	private String avgget;
	private String avgloss;
	private String lostrate;
	private String drawrate;
	/**
	 * teamA, teamB and teamC are three independent string slots with no link to name or to each
	 * other.
	 */
	private String teamA;
	private String teamB;
	private String draw;
	private String lost;
	private String win;
	/**
	 * These three counts are kept apart from draw, win and lost above, and setting one group does
	 * not change the other.
	 */
	private String drawnum;
	private String guestwinnum;
	private String homewinnum;
	private String teamC;
	private String winrate; // 胜率

	public void setLostrate(String lostrate) {
		this.lostrate = lostrate;
	}

	public void setDrawrate(String drawrate) {
		this.drawrate = drawrate;
	}

	public void setAvgloss(String avgloss) {
		this.avgloss = avgloss;
	}

	public void setAvgget(String avgget) {
		this.avgget = avgget;
	}

	public void setGet(String get) {
		this.get = get;
	}

	public void setLoss(String loss) {
		this.loss = loss;
	}

	public void setWinrate(String winrate) {
		this.winrate = winrate;
	}

	public String getLostrate() {
		return lostrate;
	}

	public String getDrawrate() {
		return drawrate;
	}

	public String getAvgloss() {
		return avgloss;
	}

	public String getAvgget() {
		return avgget;
	}

	public String getGet() {
		return get;
	}

	public String getLoss() {
		return loss;
	}

	public String getWinrate() {
		return winrate;
	}

	public void setDraw(String draw) {
		this.draw = draw;
	}

	public void setLost(String lost) {
		this.lost = lost;
	}

	public void setWin(String win) {
		this.win = win;
	}

	public String getDraw() {
		return draw;
	}

	public String getLost() {
		return lost;
	}

	public String getWin() {
		return win;
	}

	public void setTeamC(String teamC) {
		this.teamC = teamC;
	}

	public String getTeamC() {
		return teamC;
	}

	public void setDrawnum(String drawnum) {
		this.drawnum = drawnum;
	}

	public void setGuestwinnum(String guestwinnum) {
		this.guestwinnum = guestwinnum;
	}

	public void setHomewinnum(String homewinnum) {
		this.homewinnum = homewinnum;
	}

	public String getDrawnum() {
		return drawnum;
	}

	public String getGuestwinnum() {
		return guestwinnum;
	}

	public String getHomewinnum() {
		return homewinnum;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTeamA(String teamA) {
		this.teamA = teamA;
	}

	public void setTeamB(String teamB) {
		this.teamB = teamB;
	}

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
