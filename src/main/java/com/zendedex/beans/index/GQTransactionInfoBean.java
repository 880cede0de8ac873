/*
 * Pairs a GQTransactionHistoryBean with a GQTransactionItemBean; both start null, unlike in the
 * list beans, so callers must check them before use.
 */
package com.zendedex.beans.index;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 交易记录自定义类，此类包括：历史统计、必发
 */

public class GQTransactionInfoBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	private GQTransactionHistoryBean history;

	/**
	 * Typed as GQTransactionItemBean, not as the String bifa of GQTransactionBean.
	 */
	private GQTransactionItemBean bifa;

	public GQTransactionHistoryBean getHistory() {
		return history;
	}

	public void setHistory(GQTransactionHistoryBean history) {
		this.history = history;
	}

	public void setBifa(GQTransactionItemBean bifa) {
		this.bifa = bifa;
	}

	public GQTransactionItemBean getBifa() {
		return bifa;
	}
}
