/*
 * Holds one company's odds entry for a published plan's match: three double odds values plus
 * company and goal strings, read and written only through plain getters and setters with no checks
 * or derived values.
 */
package com.zendedex.beans.releaseProgramme;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 发方案比赛赔率详情实体<br>
 */
public class GQReleaseProgrammeMatchOrddsDean extends DBaseEntity {
	
	private double downodds;
	private double odds;
	private double upodds;
	private String company;
	private String goal;

	/**
	 * Because company and goal start as empty strings, their getters return non-null until a
	 * setter is given null; the three odds read 0.0 until set.
	 */
	public GQReleaseProgrammeMatchOrddsDean(){
		company="";
		goal="";
	}
	
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}

	public double getDownodds() {
		return downodds;
	}
	public void setDownodds(double downodds) {
		this.downodds = downodds;
	}
	
	public String getGoal() {
		return goal;
	}
	public void setGoal(String goal) {
		this.goal = goal;
	}
	
	public double getOdds() {
		return odds;
	}
	public void setOdds(double odds) {
		this.odds = odds;
	}
	
	public double getUpodds() {
		return upodds;
	}
	public void setUpodds(double upodds) {
		this.upodds = upodds;
	}

}
