/*
 * Wraps a leaderboard page: the current user's rank plus the list of ranking rows.
 */
package com.zendedex.european_cup.bean;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜列表实体
 * **/
public class EuroRankingPageBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;
	private int myrank;//用户排名
	/**
	 * Starts as an empty list, so getRankdata returns null only if setRankdata was given null.
	 */
	private List<EuroRankingBean> rankdata = new ArrayList<EuroRankingBean>();//排行榜列表
	
	public int getMyrank() {
		return myrank;
	}
	public void setMyrank(int myrank) {
		this.myrank = myrank;
	}
	public List<EuroRankingBean> getRankdata() {
		return rankdata;
	}
	public void setRankdata(List<EuroRankingBean> rankdata) {
		this.rankdata = rankdata;
	}
}
