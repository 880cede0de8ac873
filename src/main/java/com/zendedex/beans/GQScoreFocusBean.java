/*
 * Holds the followed matches as a single list of ScoreBean, starting empty and replaced by
 * reference through setMatchs.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 即时比分关注赛事列表实体类
 */
public class GQScoreFocusBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	
	private List<ScoreBean> matchs = new ArrayList<ScoreBean>();
	
	public void setMatchs(List<ScoreBean> matchs) {
		this.matchs = matchs;
	}

	public List<ScoreBean> getMatchs() {
		return matchs;
	}
}
