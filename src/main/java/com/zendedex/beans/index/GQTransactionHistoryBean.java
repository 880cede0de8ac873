/*
 * Holds four parallel comma-separated series. Splitting each on commas and taking the same index
 * gives one date together with its win, draw and loss values.
 */
package com.zendedex.beans.index;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 交易-历史走势，各项是逗号分隔的序列，按位置一一对应
 */
public class GQTransactionHistoryBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	private String time;  //日期
	private String win;  //胜
	private String draw;  //平
	private String lost;  //负

	public String getTime() {
		return time;
	}

	public String getWin() {
		return win;
	}

	public String getDraw() {
		return draw;
	}

	public String getLost() {
		return lost;
	}
}
