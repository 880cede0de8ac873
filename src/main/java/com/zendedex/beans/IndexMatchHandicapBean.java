/*
 * Holds one odds market for a match as text: up and down figures, a goal line, and three outcome
 * values whose meaning depends on the market type. The accessors only store and return the
 * strings.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

public class IndexMatchHandicapBean extends DBaseEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * Every value is a String, so arithmetic or comparison, for example on a Goal of 0.75, needs
	 * parsing by the caller.
	 */
	private String UpOdds;             //上升概率。数字越大，上升概率越大
    private String DownOdds;           //下降概率。数字越大，下降概率越大
    private String Goal;              //亚盘时，盘口。大小球时，球数。只有亚盘与大小球才会有值。 如：0.75
    private String HomeWin;            //胜    亚盘时：主胜概率。
                                    //        单选胜平负时：赔率。
    private String Standoff;           //平    亚盘时：平局概率。
                                    //        单选胜平负时：赔率。
    private String GuestWin;           //负    亚盘时：客胜概率。
                                    //    单选胜平负时：赔率。
	public String getUpOdds() {
		return UpOdds;
	}
	/**
	 * Assignment works without this because the field and parameter differ in case; the other
	 * setters here follow the same pattern.
	 */
	public void setUpOdds(String upOdds) {
		UpOdds = upOdds;
	}
	public String getDownOdds() {
		return DownOdds;
	}
	public void setDownOdds(String downOdds) {
		DownOdds = downOdds;
	}
	public String getGoal() {
		return Goal;
	}
	public void setGoal(String goal) {
		Goal = goal;
	}
	public String getHomeWin() {
		return HomeWin;
	}
	public void setHomeWin(String homeWin) {
		HomeWin = homeWin;
	}
	public String getStandoff() {
		return Standoff;
	}
	public void setStandoff(String standoff) {
		Standoff = standoff;
	}
	public String getGuestWin() {
		return GuestWin;
	}
	public void setGuestWin(String guestWin) {
		GuestWin = guestWin;
	}
	
}
