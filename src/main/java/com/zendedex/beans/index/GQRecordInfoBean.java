/*
 * Holds recent-record items as four lists, an all form and a plain form for each of home and
 * guest, each starting empty.
 */
package com.zendedex.beans.index;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 近期战绩
 */

public class GQRecordInfoBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Each list is independent; nothing here makes home a subset of homeAll, or guest a subset of
	 * guestAll.
	 */
	private List<GQRecordItemBean> homeAll = new ArrayList<GQRecordItemBean>();

	private List<GQRecordItemBean> home = new ArrayList<GQRecordItemBean>();

	private List<GQRecordItemBean> guestAll = new ArrayList<GQRecordItemBean>();

	private List<GQRecordItemBean> guest = new ArrayList<GQRecordItemBean>();

	public List<GQRecordItemBean> getHomeAll() {
		return homeAll;
	}

	/**
	 * Setters keep the caller's list without copying it, and passing null makes the matching
	 * getter return null.
	 */
	public void setHomeAll(List<GQRecordItemBean> homeAll) {
		this.homeAll = homeAll;
	}

	public List<GQRecordItemBean> getHome() {
		return home;
	}

	public void setHome(List<GQRecordItemBean> home) {
		this.home = home;
	}

	public List<GQRecordItemBean> getGuestAll() {
		return guestAll;
	}

	public void setGuestAll(List<GQRecordItemBean> guestAll) {
		this.guestAll = guestAll;
	}

	public List<GQRecordItemBean> getGuest() {
		return guest;
	}

	public void setGuest(List<GQRecordItemBean> guest) {
		this.guest = guest;
	}
}
