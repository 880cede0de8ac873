/*
 * Groups three GQRecordBean records as a DBaseEntity, and each record is created empty at
 * construction.
 */
package com.zendedex.beans;

import com.zendedex.beans.index.GQRecordBean;
import com.zendedex.library.entity.DBaseEntity;

public class GQColdInfoBean extends DBaseEntity {
	/**
	 * Because of the eager initialisation, the getters return a usable record before any data
	 * arrives; a setter swaps in the caller's object and can replace it with null.
	 */
	private GQRecordBean historycoldinfo = new GQRecordBean(); //历史碰面
	private GQRecordBean leaguecoldinfo = new GQRecordBean(); //联赛凑成
	private GQRecordBean allcoldinfo  = new GQRecordBean(); //综合排序

	public void setAllcoldinfo(GQRecordBean allcoldinfo) {
		this.allcoldinfo = allcoldinfo;
	}

	public void setHistorycoldinfo(GQRecordBean historycoldinfo) {
		this.historycoldinfo = historycoldinfo;
	}

	public void setLeaguecoldinfo(GQRecordBean leaguecoldinfo) {
		this.leaguecoldinfo = leaguecoldinfo;
	}

	public GQRecordBean getAllcoldinfo() {
		return allcoldinfo;
	}

	public GQRecordBean getHistorycoldinfo() {
		return historycoldinfo;
	}

	public GQRecordBean getLeaguecoldinfo() {
		return leaguecoldinfo;
	}
}
