/*
 * Groups league entries for a filter into three lists: hot_items, other_items and items. Each
 * starts empty, so the getters return a list rather than null unless a setter has passed null.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;

public class ScoreFilterBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	private ArrayList<GQScoreLeagueBean> hot_items = new ArrayList<GQScoreLeagueBean>();
	private ArrayList<GQScoreLeagueBean> other_items = new ArrayList<GQScoreLeagueBean>();
	private ArrayList<GQScoreLeagueBean> items = new ArrayList<GQScoreLeagueBean>();

	public void setItems(ArrayList<GQScoreLeagueBean> items) {
		this.items = items;
	}

	public ArrayList<GQScoreLeagueBean> getItems() {
		return items;
	}

	/**
	 * Stores the given list itself, so later changes the caller makes to that list show through
	 * getHot_items.
	 */
	public void setHot_items(ArrayList<GQScoreLeagueBean> hot_items) {
		this.hot_items = hot_items;
	}

	public ArrayList<GQScoreLeagueBean> getHot_items() {
		return hot_items;
	}

	public void setOther_items(ArrayList<GQScoreLeagueBean> other_items) {
		this.other_items = other_items;
	}

	public ArrayList<GQScoreLeagueBean> getOther_items() {
		return other_items;
	}
}
