/*
 * Groups the lists a circle index page is built from: focus pictures, featured posts and modules.
 * Each list is independent and has its own getter and setter.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class CircleIndexBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	/** 焦点图 */
	private List<IndexNewsBean> focuspic = new ArrayList<IndexNewsBean>();
	/** 精彩内容 */
	private List<CircleBean> excellent = new ArrayList<CircleBean>();

	/**
	 * Like the lists above, it starts empty so an unset bean gives an empty list rather than null.
	 */
	private List<CircleModuleBean> modules = new ArrayList<CircleModuleBean>();

	public List<IndexNewsBean> getFocuspic() {
		return focuspic;
	}

	public void setFocuspic(List<IndexNewsBean> focuspic) {
		this.focuspic = focuspic;
	}

	public List<CircleBean> getExcellent() {
		return excellent;
	}

	public void setExcellent(List<CircleBean> excellent) {
		this.excellent = excellent;
	}

	public List<CircleModuleBean> getModules() {
		return modules;
	}

	public void setModules(List<CircleModuleBean> modules) {
		this.modules = modules;
	}

}
