/*
 * Wraps one ScoreMatchBean2 in data, created eagerly so getData is non-null until setData passes
 * null.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 即时比分足球实体类
 */
public class GQScoreNewData extends DBaseEntity {

	private static final long serialVersionUID = 1L;
	
	private ScoreMatchBean2 data = new ScoreMatchBean2();
	
	public void setData(ScoreMatchBean2 data) {
		this.data = data;
	}

	public ScoreMatchBean2 getData() {
		return data;
	}
}
