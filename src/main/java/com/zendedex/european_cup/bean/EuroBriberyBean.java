/*
 * Holds a red-packet code and a remark, both read-only. passwd is a string, so the no-packet check
 * compares it as text with "0".
 */
package com.zendedex.european_cup.bean;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 欧洲杯红包实体，passwd为"0"时没有红包
 * **/
public class EuroBriberyBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	private String passwd;  //红包口令
	private String remark;  //说明

	public String getPasswd() {
		return passwd;
	}

	public String getRemark() {
		return remark;
	}
}
