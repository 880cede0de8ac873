/*
 * Groups score entries under one label; items starts as an empty ArrayList and getItems returns
 * that same list, so callers can fill it in place.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 比分列表的一个分组：label是分组名（联赛或日期），items是其中的比赛
 */
public class ScoreLeague extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	private String label;
	private List<ScoreBean> items = new ArrayList<ScoreBean>();
	public String getLabel() {
		return label;
	}

	public List<ScoreBean> getItems() {
		return items;
	}
}
