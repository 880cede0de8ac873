/*
 * Stores one entry of a PostalBeen items list: a name plus long creation and amount values.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

public class PostalListBean extends DBaseEntity{
	private String item_name;
	private long created;
	private long amount;
	
	
	/**
	 * Only constructor, so every instance needs all three values; argument order is created,
	 * amount, item_name, unlike the field order.
	 */
	public PostalListBean(long created , long amount , String item_name){
		this.created = created;
		this.amount = amount;
		this.item_name = item_name;
	}
	
	public void setAmount(long amount) {
		this.amount = amount;
	}
	public void setItem_name(String item_name) {
		this.item_name = item_name;
	}
	public void setCreated(long created) {
		this.created = created;
	}
	public long getAmount() {
		return amount;
	}
	public long getCreated() {
		return created;
	}
	public String getItem_name() {
		return item_name;
	}
}
