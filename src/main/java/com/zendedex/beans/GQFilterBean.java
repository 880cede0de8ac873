/*
 * Keeps league filter state as a DBaseEntity: eight lists of GQScoreLeagueBean, one per filter
 * category, seven lists of league names, three lists of league ids, a type and the current filter
 * index. Every list starts empty, so getters return non-null lists unless a setter passes null in.
 * A setter stores the caller's list object itself, so the later clear() and clearIds() calls empty
 * that same list for anyone else holding it. clear() empties the filter lists it names and resets
 * the index, and clearIds() empties the name lists. Neither method touches the id lists or type.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/** 
 * @desc:  筛选
 */
public class GQFilterBean extends DBaseEntity {
	/**
	 * type is a plain int with no meaning enforced here, and clear() leaves it unchanged.
	 */
	private int type;
	/**
	 * Each category filter list lines up by prefix with a list below. leagueCPFilter matches
	 * cpLeagueIds but has no names list, and the hot, bd, zc, dx and ya categories have names but
	 * no ids.
	 */
	private List<GQScoreLeagueBean> leagueAllFilter = new ArrayList<GQScoreLeagueBean>();  //全部筛选
	private List<GQScoreLeagueBean> leagueHotFilter = new ArrayList<GQScoreLeagueBean>();  //热门筛选
	private List<GQScoreLeagueBean> leagueJCFilter = new ArrayList<GQScoreLeagueBean>();  //竞彩筛选
	private List<GQScoreLeagueBean> leagueBDFilter = new ArrayList<GQScoreLeagueBean>();  //北单筛选
	private List<GQScoreLeagueBean> leagueZCFilter = new ArrayList<GQScoreLeagueBean>();  //足彩筛选
	private List<GQScoreLeagueBean> leagueCPFilter = new ArrayList<GQScoreLeagueBean>();  //彩票筛选
	private List<GQScoreLeagueBean> leaguePandxFilter  = new ArrayList<GQScoreLeagueBean>(); //大小盘筛选
	private List<GQScoreLeagueBean> leaguePanyaFilter = new ArrayList<GQScoreLeagueBean>(); //亚指盘筛选

	/**
	 * These name lists are emptied by clearIds(), not by clear(), so both calls are needed to
	 * reset names and filters together.
	 */
	private List<String> allLeagueNames = new ArrayList<String>();  //全部筛选
	private List<String> hotLeagueNames = new ArrayList<String>();  //热门筛选
	private List<String> jcLeagueNames = new ArrayList<String>();  //竞彩筛选
	private List<String> bdLeagueNames = new ArrayList<String>();  //北单筛选
	private List<String> zcLeagueNames = new ArrayList<String>();  //足彩筛选
	private List<String> dxLeagueNames  = new ArrayList<String>(); //大小盘筛选
	private List<String> yaLeagueNames = new ArrayList<String>(); //亚指盘筛选

	/**
	 * Only three id lists exist (all, jc and cp). Neither clearing method empties them, so they
	 * keep their entries across a reset unless a setter replaces them.
	 */
	private List<String> allLeagueIds = new ArrayList<String>();  //全部筛选
	private List<String> jcLeagueIds = new ArrayList<String>();  //竞彩筛选
	private List<String> cpLeagueIds = new ArrayList<String>();  //彩票筛选


	/**
	 * The index starts at 0 and clear() sets it back to 0. Nothing here checks it against any list
	 * size, so a caller must keep it in range.
	 */
	private int currentFilterIndex=0; //当前筛选位置

	public void setLeagueCPFilter(List<GQScoreLeagueBean> leagueCPFilter) {
		this.leagueCPFilter = leagueCPFilter;
	}

	public List<GQScoreLeagueBean> getLeagueCPFilter() {
		return leagueCPFilter;
	}

	public void setAllLeagueIds(List<String> allLeagueIds) {
		this.allLeagueIds = allLeagueIds;
	}

	public void setCpLeagueIds(List<String> cpLeagueIds) {
		this.cpLeagueIds = cpLeagueIds;
	}

	public void setJcLeagueIds(List<String> jcLeagueIds) {
		this.jcLeagueIds = jcLeagueIds;
	}

	public List<String> getAllLeagueIds() {
		return allLeagueIds;
	}

	public List<String> getCpLeagueIds() {
		return cpLeagueIds;
	}

	public List<String> getJcLeagueIds() {
		return jcLeagueIds;
	}

	public void setDxLeagueNames(List<String> dxLeagueNames) {
		this.dxLeagueNames = dxLeagueNames;
	}

	public void setLeaguePandxFilter(List<GQScoreLeagueBean> leaguePandxFilter) {
		this.leaguePandxFilter = leaguePandxFilter;
	}

	public void setLeaguePanyaFilter(List<GQScoreLeagueBean> leaguePanyaFilter) {
		this.leaguePanyaFilter = leaguePanyaFilter;
	}

	public void setYaLeagueNames(List<String> yaLeagueNames) {
		this.yaLeagueNames = yaLeagueNames;
	}

	public List<GQScoreLeagueBean> getLeaguePandxFilter() {
		return leaguePandxFilter;
	}

	public List<GQScoreLeagueBean> getLeaguePanyaFilter() {
		return leaguePanyaFilter;
	}

	public List<String> getDxLeagueNames() {
		return dxLeagueNames;
	}

	public List<String> getYaLeagueNames() {
		return yaLeagueNames;
	}

	public void setLeagueZCFilter(List<GQScoreLeagueBean> leagueZCFilter) {
		this.leagueZCFilter = leagueZCFilter;
	}

	public void setZcLeagueNames(List<String> zcLeagueNames) {
		this.zcLeagueNames = zcLeagueNames;
	}

	public List<GQScoreLeagueBean> getLeagueZCFilter() {
		return leagueZCFilter;
	}

	public List<String> getZcLeagueNames() {
		return zcLeagueNames;
	}

	public void setBdLeagueNames(List<String> bdLeagueNames) {
		this.bdLeagueNames = bdLeagueNames;
	}

	public void setHotLeagueNames(List<String> hotLeagueNames) {
		this.hotLeagueNames = hotLeagueNames;
	}

	public void setJcLeagueNames(List<String> jcLeagueNames) {
		this.jcLeagueNames = jcLeagueNames;
	}

	public List<String> getBdLeagueNames() {
		return bdLeagueNames;
	}

	public List<String> getHotLeagueNames() {
		return hotLeagueNames;
	}

	public List<String> getJcLeagueNames() {
		return jcLeagueNames;
	}

	public void setLeagueBDFilter(List<GQScoreLeagueBean> leagueBDFilter) {
		this.leagueBDFilter = leagueBDFilter;
	}

	public void setLeagueHotFilter(List<GQScoreLeagueBean> leagueHotFilter) {
		this.leagueHotFilter = leagueHotFilter;
	}

	public void setLeagueJCFilter(List<GQScoreLeagueBean> leagueJCFilter) {
		this.leagueJCFilter = leagueJCFilter;
	}

	public List<GQScoreLeagueBean> getLeagueBDFilter() {
		return leagueBDFilter;
	}

	public List<GQScoreLeagueBean> getLeagueHotFilter() {
		return leagueHotFilter;
	}

	public List<GQScoreLeagueBean> getLeagueJCFilter() {
		return leagueJCFilter;
	}

	public void setAllLeagueNames(List<String> allLeagueNames) {
		this.allLeagueNames = allLeagueNames;
	}

	public List<String> getAllLeagueNames() {
		return allLeagueNames;
	}

	public List<GQScoreLeagueBean> getLeagueAllFilter() {
		return leagueAllFilter;
	}
	public void setLeagueAllFilter(List<GQScoreLeagueBean> leagueAllFilter) {
		this.leagueAllFilter = leagueAllFilter;
	}
	public int getCurrentFilterIndex() {
		return currentFilterIndex;
	}
	public void setCurrentFilterIndex(int currentFilterIndex) {
		this.currentFilterIndex = currentFilterIndex;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	//清除联赛名称列表
	public void clearIds() {
		// Although the method name mentions ids, it empties only the seven name lists. Each call
		// works on the stored list object, so if a setter stored null, the first null list throws
		// NullPointerException and the lists after it stay uncleared.
		allLeagueNames.clear();
		hotLeagueNames.clear();
		jcLeagueNames.clear();
		bdLeagueNames.clear();
		zcLeagueNames.clear();
		dxLeagueNames.clear();
		yaLeagueNames.clear();
	}

	//清除筛选列表并重置当前筛选位置
	public void clear(){
		// Seven filter lists are emptied, and leagueCPFilter is not among them, so it keeps its
		// entries. The index is reset last, so if a null list throws partway through,
		// currentFilterIndex keeps its old value.
		leagueAllFilter.clear();
		leagueHotFilter.clear();
		leagueJCFilter.clear();
		leagueZCFilter.clear();
		leagueBDFilter.clear();
		leaguePandxFilter.clear();
		leaguePanyaFilter.clear();
		currentFilterIndex = 0 ;
	}
}
