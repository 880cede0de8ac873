/*
 * Groups three lists of IndexUserListBean, named red, week and big-name. Each starts as an empty
 * ArrayList, so every getter returns a usable list before any setter runs, and each setter
 * replaces the list reference outright.
 */
package com.zendedex.beans;

import java.util.ArrayList;
import java.util.List;

public class IndexUserList {
	private static final long serialVersionUID = 1L;
	private List<IndexUserListBean> redList = new ArrayList<IndexUserListBean>();
	private List<IndexUserListBean> weekList = new ArrayList<IndexUserListBean>();
	private List<IndexUserListBean> bigNameList = new ArrayList<IndexUserListBean>();

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<IndexUserListBean> getRedList() {
		return redList;
	}

	public void setRedList(List<IndexUserListBean> redList) {
		this.redList = redList;
	}

	public List<IndexUserListBean> getWeekList() {
		return weekList;
	}

	public void setWeekList(List<IndexUserListBean> weekList) {
		this.weekList = weekList;
	}

	public List<IndexUserListBean> getBigNameList() {
		return bigNameList;
	}

	public void setBigNameList(List<IndexUserListBean> bigNameList) {
		this.bigNameList = bigNameList;
	}

}
