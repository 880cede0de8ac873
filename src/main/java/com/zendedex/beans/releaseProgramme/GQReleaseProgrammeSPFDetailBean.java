/*
 * Carries a long time value and two match name strings for a published plan; setters store values
 * as given and getters return them unchanged.
 */
package com.zendedex.beans.releaseProgramme;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 发方案
 */
public class GQReleaseProgrammeSPFDetailBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	private long time;

	private String HomeMatchName;

	private String guessmatchName;


	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getHomeMatchName() {
		return HomeMatchName;
	}

	/**
	 * No this. is needed here because the parameter differs from the field HomeMatchName only in
	 * the case of its first letter.
	 */
	public void setHomeMatchName(String homeMatchName) {
		HomeMatchName = homeMatchName;
	}

	public String getGuessmatchName() {
		return guessmatchName;
	}

	public void setGuessmatchName(String guessmatchName) {
		this.guessmatchName = guessmatchName;
	}

}
