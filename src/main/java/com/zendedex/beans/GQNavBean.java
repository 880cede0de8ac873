/*
 * Serializable holder for two lists of GQTitleBarBean, left and right, each starting as an empty
 * ArrayList so getters return a non-null list until a setter passes null.
 */
package com.zendedex.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GQNavBean implements Serializable  {
	
	private static final long serialVersionUID = 4209567180255581095L;
	private List<GQTitleBarBean> left = new ArrayList<GQTitleBarBean>();
	private List<GQTitleBarBean> right = new ArrayList<GQTitleBarBean>();

	public List<GQTitleBarBean> getLeft() {
		return left;
	}
	
	public void setLeft(List<GQTitleBarBean> left) {
		this.left = left;
	}
	
	public List<GQTitleBarBean> getRight() {
		return right;
	}
	
	public void setRight(List<GQTitleBarBean> right) {
		this.right = right;
	}
}
