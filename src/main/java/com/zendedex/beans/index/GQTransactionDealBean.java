/*
 * Holds one trading row as text fields with plain getters and setters.
 */
package com.zendedex.beans.index;

import com.zendedex.library.entity.DBaseEntity;

public class GQTransactionDealBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Every field, including price, profit, both odds, returnRate and deviation, is a String that
	 * starts null, so callers must null-check and parse before doing any arithmetic.
	 */
	private String goal;
	/**
	 * modifyTime is free text; no date format is parsed or checked.
	 */
	private String modifyTime;
	private String name;
	private String price;
	private String deal;
	private String profit;
	/**
	 * upodds and downodds are stored independently; nothing here orders or compares them.
	 */
	private String upodds;
	private String downodds;
	private String type;
	/**
	 * returnRate is not derived from price, deal or profit here; it holds whatever was set.
	 */
	private String returnRate;
	private String deviation;

	public void setUpodds(String upodds) {
		this.upodds = upodds;
	}

	public void setDownodds(String downodds) {
		this.downodds = downodds;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getDownodds() {
		return downodds;
	}

	public void setGoal(String goal) {
		this.goal = goal;
	}

	public String getGoal() {
		return goal;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public String getUpodds() {
		return upodds;
	}

	public void setReturnRate(String returnRate) {
		this.returnRate = returnRate;
	}

	public String getReturnRate() {
		return returnRate;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setDeviation(String deviation) {
		this.deviation = deviation;
	}

	public String getDeviation() {
		return deviation;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getDeal() {
		return deal;
	}

	public void setDeal(String deal) {
		this.deal = deal;
	}

	public String getProfit() {
		return profit;
	}

	public void setProfit(String profit) {
		this.profit = profit;
	}
}
