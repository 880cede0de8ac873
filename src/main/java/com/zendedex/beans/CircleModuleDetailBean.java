/*
 * Holds two independent lists of CircleBean, all and top. Both start empty and are replaced whole
 * by their setters, so adding an item to top does not add it to all.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class CircleModuleDetailBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	private List<CircleBean> all = new ArrayList<CircleBean>();
	private List<CircleBean> top = new ArrayList<CircleBean>();
	
	public List<CircleBean> getAll() {
		return all;
	}
	public void setAll(List<CircleBean> all) {
		this.all = all;
	}
	public List<CircleBean> getTop() {
		return top;
	}
	public void setTop(List<CircleBean> top) {
		this.top = top;
	}
	
}
