/*
 * Holds one schedule entry's name, home and guest names, league and two time strings; values are
 * stored and returned as given, and any field that is never set reads null.
 */
package com.zendedex.beans.score;

public class scheduleData {
	private String name;
	private String homeName;
	/**
	 * time and mtime are two independent fields; setting one never updates the other, so a reader
	 * sees only the one that was filled.
	 */
	private String time;
	private String guestName;
	private String league;
	private String mtime;
	
	public void setGuestName(String guestName) {
		this.guestName = guestName;
	}

	public void setHomeName(String homeName) {
		this.homeName = homeName;
	}

	public void setLeague(String league) {
		this.league = league;
	}

	public void setMtime(String mtime) {
		this.mtime = mtime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTime(String time) {
		this.time = time;
	}
	
	public String getGuestName() {
		return guestName;
	}

	public String getHomeName() {
		return homeName;
	}


	public String getLeague() {
		return league;
	}

	public String getMtime() {
		return mtime;
	}

	public String getName() {
		return name;
	}

	public String getTime() {
		return time;
	}
	
	
}
