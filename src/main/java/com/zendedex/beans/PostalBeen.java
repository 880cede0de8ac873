/*
 * Holds a user's withdrawal-related state as separate plain fields: flags for whether withdrawal
 * and an Alipay account are available, text amounts, a long balance, a winner count and a list of
 * PostalListBean entries. Setters store and getters return values with no cross-checks, so
 * hasAlipay and the alipay string, for example, are not kept consistent here.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;

public class PostalBeen extends DBaseEntity {
	
	private boolean canWithdraw;
	
	public void setCanWithdraw(boolean canWithdraw) {
		this.canWithdraw = canWithdraw;
	}
	public boolean isCanWithdraw() {
		return canWithdraw;
	}
	
	private boolean hasAlipay;
	
	public void setHasAlipay(boolean hasAlipay) {
		this.hasAlipay = hasAlipay;
	}
	public boolean isHasAlipay() {
		return hasAlipay;
	}
	
	private String alipay;
	
	public void setAlipay(String alipay) {
		this.alipay = alipay;
	}
	public String getAlipay() {
		return alipay;
	}
	/**
	 * Amounts such as total_reward_amount, money, redPackage, coupon and coin are Strings, while
	 * balance is a long; callers convert between them.
	 */
	private String total_reward_amount;
	
	private String note;
	
	/**
	 * Its getter is is_allow(), matching the field name rather than using a get prefix; false
	 * until set.
	 */
	private boolean is_allow;
	
	private String money;
	
	private String redPackage;
	
	private String coupon;
	
	private String coin;
	
    public void setRedPackage(String redPackage) {
		this.redPackage = redPackage;
	}
    public String getRedPackage() {
		return redPackage;
	}
	
	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}
	public String getCoupon() {
		return coupon;
	}
	
	public void setCoin(String coin) {
		this.coin = coin;
	}
	public String getCoin() {
		return coin;
	}
	
	public void setMoney(String money) {
		this.money = money;
	}
	private String userid;
	
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getMoney() {
		return money;
	}
	public String getUserid() {
		return userid;
		
	}
	private int total_winner_count;
	
	public void setTotal_winner_count(int total_winner_count) {
		this.total_winner_count = total_winner_count;
	}
	
	public int getTotal_winner_count() {
		return total_winner_count;
	}
	
	private long balance;
	
	/**
	 * Starts as an empty ArrayList so getItems never yields null on a new bean; setItems stores
	 * the passed list itself, null included.
	 */
	private  ArrayList<PostalListBean> items = new ArrayList<PostalListBean>();
	
	
	
	public void setItems(ArrayList<PostalListBean> items) {
		this.items = items;
	}
	public ArrayList<PostalListBean> getItems() {
		return items;
	}

	
	public void setNote(String note) {
		this.note = note;
	}
	
	public void setTotal_reward_amount(String total_reward_amount) {
		this.total_reward_amount = total_reward_amount;
	}
	
	public void setIs_allow(boolean is_allow) {
		this.is_allow = is_allow;
	}
	public boolean is_allow() {
		return is_allow;
	}
	
	public void setBalance(long balance) {
		this.balance = balance;
	}
	public long getBalance() {
		return balance;
	}
	
	
	public String getTotal_reward_amount() {
		return total_reward_amount;
	}
	
	public String getNote() {
		return note;
	}
}
