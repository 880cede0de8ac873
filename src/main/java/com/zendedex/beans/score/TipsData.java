/*
 * Pairs a title string with a barname string; both start null and are returned exactly as set.
 */
package com.zendedex.beans.score;

public class TipsData {

	private String title;
	private String barname;
	
	public void setBarname(String barname) {
		this.barname = barname;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getBarname() {
		return barname;
	}
	public String getTitle() {
		return title;
	}
}
