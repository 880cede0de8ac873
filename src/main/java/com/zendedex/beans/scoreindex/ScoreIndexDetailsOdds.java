/*
 * Holds one odds row returned by the score-index interfaces: identifiers, three odds values,
 * several win and lose string fields, times stored as text, and rising and falling odds. Fields
 * are set and read independently, with no conversions or derived values.
 */
package com.zendedex.beans.scoreindex;

public class ScoreIndexDetailsOdds{
	/**
	 *有些接口这些变量数据不存在，接的时候是空，这里定义字符串可以值为空
	 */
	private String odds2;
	private String blose;
	private String bslice;
	private String bwin;
	private String bgslice;
	private String bgwin;
	private String glose;
	private String lose;
	private String slice;
	private String win;
	/**
	 * odds1 and odds3 are doubles while odds2 is a String, so a missing odds1 or odds3 reads 0.0
	 * and cannot be told apart from a real zero, whereas a missing odds2 reads null.
	 */
	private double odds1;
	/**
	 * oddsid reads 0 until set; being a long, it keeps identifiers beyond the int range whole.
	 */
	private long oddsid;
	private double odds3;
	private double dtype;
	/**
	 * statistime and modifytime are plain strings, so no date parsing or time-zone handling
	 * happens in this class, and their format is whatever the caller sets.
	 */
	private String statistime;
	private String modifytime;//变化时间
	private String goal;//方向
	/**
	 * Like odds1, these doubles read 0.0 when the source omits them, unlike the string fields
	 * above, which stay null.
	 */
	private double upodds;//上升赔率
	private double downodds;//下降赔率
	
	public void setGoal(String goal) {
		this.goal = goal;
	}
	public void setModifytime(String modifytime) {
		this.modifytime = modifytime;
	}
	public void setBwin(String bwin) {
		this.bwin = bwin;
	}
	public void setUpodds(double upodds) {
		this.upodds = upodds;
	}
	public void setDownodds(double downodds) {
		this.downodds = downodds;
	}
	public double getDownodds() {
		return downodds;
	}
	public double getUpodds() {
		return upodds;
	}
	public String getGoal() {
		return goal;
	}
	public String getModifytime() {
		return modifytime;
	}
	public void setDtype(double dtype) {
		this.dtype = dtype;
	}
	public void setOdds1(double odds1) {
		this.odds1 = odds1;
	}
	public void setOdds2(String odds2) {
		this.odds2 = odds2;
	}
	public void setOdds3(double odds3) {
		this.odds3 = odds3;
	}
	public void setOddsid(long oddsid) {
		this.oddsid = oddsid;
	}
	public void setStatistime(String statistime) {
		this.statistime = statistime;
	}
	public String getStatistime() {
		return statistime;
	}
	public void setBlose(String blose) {
		this.blose = blose;
	}
	public void setBslice(String bslice) {
		this.bslice = bslice;
	}
	public String getBlose() {
		return blose;
	}
	public String getBslice() {
		return bslice;
	}
	public String getBwin() {
		return bwin;
	}
	public double getDtype() {
		return dtype;
	}
	public void setBgslice(String bgslice) {
		this.bgslice = bgslice;
	}
	public void setBgwin(String bgwin) {
		this.bgwin = bgwin;
	}
	public void setGlose(String glose) {
		this.glose = glose;
	}
	public String getBgslice() {
		return bgslice;
	}
	public String getBgwin() {
		return bgwin;
	}
	public String getGlose() {
		return glose;
	}
	public void setLose(String lose) {
		this.lose = lose;
	}
	public void setSlice(String slice) {
		this.slice = slice;
	}
	public void setWin(String win) {
		this.win = win;
	}
	public String getWin() {
		return win;
	}
	public String getLose() {
		return lose;
	}
	public String getSlice() {
		return slice;
	}
	public double getOdds1() {
		return odds1;
	}
	public double getOdds3() {
		return odds3;
	}
	public long getOddsid() {
		return oddsid;
	}
	public String getOdds2() {
		return odds2;
	}
}
