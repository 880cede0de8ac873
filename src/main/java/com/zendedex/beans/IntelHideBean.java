package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.text.DecimalFormat;

public class IntelHideBean extends DBaseEntity {
	private int count;
	private int  diamond;
	private int payCount;

	public int getPayCount() {
		return payCount;
	}

	public void setPayCount(int payCount) {
		this.payCount = payCount;
	}

	/**
	 * Float division keeps the fraction, so a diamond of 250 returns 2.5.
	 */
	public float getAmount100(){
		return diamond/100f;
	}

	/**
	 * A diamond of 250 gives "2.50", while 5 gives "0.05" because the pattern requires a digit
	 * before the point.
	 */
	public String getAmountStr100Float(){
		float amount=diamond/100f;
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(amount);
	}

	public String getAmountStr100Int(){
		return (int)getAmount100()+"";
	}

	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}
	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public int getDiamond() {
		return diamond;
	}
}
