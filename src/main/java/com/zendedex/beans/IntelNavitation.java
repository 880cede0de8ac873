/*
 * Wraps a list of GQIntelBean matches that starts empty and is replaced outright by the setter.
 */
package com.zendedex.beans;

import java.util.ArrayList;

public class  IntelNavitation{
	private ArrayList<GQIntelBean> matches =  new ArrayList<GQIntelBean>();

	public void setMatches(ArrayList<GQIntelBean> matches) {
		this.matches = matches;
	}
	public ArrayList<GQIntelBean> getMatches() {
		return matches;
	}
}
