/*
 * Holds a named record of win, draw, loss, lost, get and rate values, all kept as strings with no
 * parsing, so each getter returns exactly what its setter received, or null if it was never set.
 */
package com.zendedex.beans.score;

public class RecodeData {
	private String name;
	/**
	 * Unlike the int counts of the similarly named fields in HistoryData, these counts are
	 * strings, so moving values between the two types needs conversion.
	 */
	private String win;
	private String draw;
	private String loss;
	private String winrate;
	private String panrate;
	private String lost;
	private String get;

	public void setDraw(String draw) {
		this.draw = draw;
	}

	public void setGet(String get) {
		this.get = get;
	}

	public void setLoss(String loss) {
		this.loss = loss;
	}

	public void setLost(String lost) {
		this.lost = lost;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPanrate(String panrate) {
		this.panrate = panrate;
	}

	public void setWin(String win) {
		this.win = win;
	}

	public void setWinrate(String winrate) {
		this.winrate = winrate;
	}

	public String getWin() {
		return win;
	}

	public String getDraw() {
		return draw;
	}

	public String getGet() {
		return get;
	}

	public String getLoss() {
		return loss;
	}

	public String getLost() {
		return lost;
	}

	public String getName() {
		return name;
	}

	public String getPanrate() {
		return panrate;
	}

	public String getWinrate() {
		return winrate;
	}

}
