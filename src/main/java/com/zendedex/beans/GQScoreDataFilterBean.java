/*
 * Holds the filter option lists for live scores: two lists with the pan_ prefix (dx and ya) and
 * five with the sclass_ prefix (all, bd, hot, jc and zc), every one a list of GQScoreLeagueBean.
 * All seven begin as empty ArrayLists, so getters return non-null lists by default, and each
 * setter swaps in the given list reference without copying or merging it with the previous
 * contents.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 即时比分过滤列表实体类
 */
public class GQScoreDataFilterBean extends DBaseEntity  {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The pan_ and sclass_ lists share one element type, so nothing in the type tells their
	 * entries apart; which group an entry belongs to is decided only by the field or setter it
	 * goes through.
	 */
	private List<GQScoreLeagueBean> pan_dx = new ArrayList<GQScoreLeagueBean>();
	
	private List<GQScoreLeagueBean> pan_ya = new ArrayList<GQScoreLeagueBean>();
	
	private List<GQScoreLeagueBean> sclass_all = new ArrayList<GQScoreLeagueBean>();
	
	private List<GQScoreLeagueBean> sclass_bd = new ArrayList<GQScoreLeagueBean>();
	
	private List<GQScoreLeagueBean> sclass_hot = new ArrayList<GQScoreLeagueBean>();
	
	private List<GQScoreLeagueBean> sclass_jc = new ArrayList<GQScoreLeagueBean>();
	
	private List<GQScoreLeagueBean> sclass_zc = new ArrayList<GQScoreLeagueBean>();

	
	public void setPan_dx(List<GQScoreLeagueBean> pan_dx) {
		this.pan_dx = pan_dx;
	}

	public void setPan_ya(List<GQScoreLeagueBean> pan_ya) {
		this.pan_ya = pan_ya;
	}

	public void setSclass_all(List<GQScoreLeagueBean> sclass_all) {
		this.sclass_all = sclass_all;
	}

	public void setSclass_bd(List<GQScoreLeagueBean> sclass_bd) {
		this.sclass_bd = sclass_bd;
	}

	public void setSclass_hot(List<GQScoreLeagueBean> sclass_hot) {
		this.sclass_hot = sclass_hot;
	}

	public void setSclass_jc(List<GQScoreLeagueBean> sclass_jc) {
		this.sclass_jc = sclass_jc;
	}

	public void setSclass_zc(List<GQScoreLeagueBean> sclass_zc) {
		this.sclass_zc = sclass_zc;
	}

	public List<GQScoreLeagueBean> getPan_dx() {
		return pan_dx;
	}

	public List<GQScoreLeagueBean> getPan_ya() {
		return pan_ya;
	}

	public List<GQScoreLeagueBean> getSclass_all() {
		return sclass_all;
	}

	public List<GQScoreLeagueBean> getSclass_bd() {
		return sclass_bd;
	}

	public List<GQScoreLeagueBean> getSclass_hot() {
		return sclass_hot;
	}

	public List<GQScoreLeagueBean> getSclass_jc() {
		return sclass_jc;
	}

	public List<GQScoreLeagueBean> getSclass_zc() {
		return sclass_zc;
	}

	

}
