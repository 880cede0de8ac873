/*
 * Holds one selectable day in a period row: name is the day string and iscurrent is its list
 * position.
 */
package com.zendedex.european_cup.bean;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 轮数实体类
 * **/
public class EuroPeriodBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;
	private int iscurrent;
	private String name;//轮数
	
	/**
	 * GQAIFragment passes the loop index as iscurrent and the day string as name.
	 */
	public EuroPeriodBean(int iscurrent,String name){
		this.iscurrent = iscurrent;
		this.name = name;
	}

	public int getIscurrent() {
		return iscurrent;
	}

	public void setIscurrent(int iscurrent) {
		this.iscurrent = iscurrent;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
}
