/*
 * Describes one period entry with item, val, name, date, time and week strings and two state
 * fields, all through plain accessors.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

public class ScorePeriodBean extends DBaseEntity {
	
	private static final long serialVersionUID = 1L;
	private String item;
	private String val;
	private String name;
	private String date;
	private String time;
	private String week;
	/**
	 * selected is a boolean but iscurrent is an int, so callers compare iscurrent against a
	 * number; it defaults to 0.
	 */
	private boolean selected;
	private int iscurrent;
	
	public void setTime(String time) {
		this.time = time;
	}
	
	public String getTime() {
		return time;
	}
	
	public void setItem(String item) {
		this.item = item;
	}

	public String getItem() {
		return item;
	}

	public void setVal(String val) {
		this.val = val;
	}

	public String getVal() {
		return val;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getWeek() {
		return week;
	}

	public ScorePeriodBean() {
		super();
	}

	/**
	 * Sets only name; the other strings stay null, selected starts false and iscurrent starts at
	 * 0.
	 */
	public ScorePeriodBean(String name) {
		super();
		this.name = name;
	}

	public int getIscurrent() {
		return iscurrent;
	}

	public void setIscurrent(int iscurrent) {
		this.iscurrent = iscurrent;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
	
}
