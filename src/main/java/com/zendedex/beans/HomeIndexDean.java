/*
 * Holds the two lists that make up a home index payload, one of ValuableMatchBean entries and one
 * of RankingRecommend entries. Each list is reached through a plain getter and setter, and both
 * stay null until set.
 */
package com.zendedex.beans;

import com.zendedex.beans.programme.RankingRecommend;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;

public class HomeIndexDean extends DBaseEntity{
	private static final long serialVersionUID = 1L;
	/**
	 * 有价值赛事
	 */
	private ArrayList<ValuableMatchBean> valuableMatch;
	/**
	 * 排行
	 */
	private ArrayList<RankingRecommend> rankingRecommend;

	/**
	 * Returns the stored list itself, not a copy, so changes the caller makes show up in this
	 * bean.
	 */
	public ArrayList<ValuableMatchBean> getValuableMatch() {
		return valuableMatch;
	}
	public void setValuableMatch(ArrayList<ValuableMatchBean> valuableMatch) {
		this.valuableMatch = valuableMatch;
	}
	public ArrayList<RankingRecommend> getRankingRecommend() {
		return rankingRecommend;
	}
	public void setRankingRecommend(ArrayList<RankingRecommend> rankingRecommend) {
		this.rankingRecommend = rankingRecommend;
	}
}
