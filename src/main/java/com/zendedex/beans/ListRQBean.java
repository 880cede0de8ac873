/*
 * Holds an entry named my and a list of ranked entries, both ListDataBean. Each starts as a fresh
 * empty object or list, so the getters return null only if a setter passed null.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;

public class ListRQBean extends DBaseEntity {
	private static final long serialVersionUID = 1L;
	private ListDataBean my = new ListDataBean();
	private ArrayList<ListDataBean> rank_items = new ArrayList<ListDataBean>();

	public void setMy(ListDataBean my) {
		this.my = my;
	}
	public ListDataBean getMy() {
		return my;
	}
	public void setRank_items(ArrayList<ListDataBean> rank_items) {
		this.rank_items = rank_items;
	}
	public ArrayList<ListDataBean> getRank_items() {
		return rank_items;
	}
}
