/*
 * Keeps a current index alongside a list of GQPagerTitleBean titles; the list starts empty.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ScoreSaveBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;
	/**
	 * Not checked against the list. Callers must keep it between 0 and size minus one before using
	 * it as an index into mTitleList.
	 */
	private int mCurrentIndex;
	private List<GQPagerTitleBean> mTitleList = new ArrayList<GQPagerTitleBean>();

	public int getCurrentIndex() {
		return mCurrentIndex;
	}

	public void setCurrentIndex(int mCurrentIndex) {
		this.mCurrentIndex = mCurrentIndex;
	}

	public List<GQPagerTitleBean> getTitleList() {
		return mTitleList;
	}

	public void setTitleList(List<GQPagerTitleBean> mTitleList) {
		this.mTitleList = mTitleList;
	}
}
