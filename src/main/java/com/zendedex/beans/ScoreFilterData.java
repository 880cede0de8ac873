/*
 * Wraps a single ScoreFilterBean under data. It is created empty up front, so getData is non-null
 * until setData(null) is called.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

public class ScoreFilterData extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	private ScoreFilterBean data = new ScoreFilterBean();

	public void setData(ScoreFilterBean data) {
		this.data = data;
	}

	public ScoreFilterBean getData() {
		return data;
	}
}
