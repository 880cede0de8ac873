/*
 * Serializable pair of a position index and a search string, exposed both as public fields and
 * through accessors that read and write those same fields.
 */
package com.zendedex.beans;

import java.io.Serializable;

public class ProgrammecSearchBean implements Serializable{
    public int currentPos;
    public void setCurrentPos(int currentPos) {
		this.currentPos = currentPos;
	}
    public int getCurrentPos() {
		return currentPos;
	}
    public String searchName;

	public String getSearchName() {
		return searchName;
	}
	public void setSearchName(String searchName) {
		this.searchName = searchName;
	}
    
    
}
