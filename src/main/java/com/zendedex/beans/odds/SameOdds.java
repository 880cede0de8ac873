/*
 * Stores the win, slice and lose counts, their b-prefixed counterparts, and odds1 to odds3, with
 * each setter and getter moving one value unchanged. It has the same fields as SameFirstOdds, so a
 * change to one type's fields is not reflected in the other unless made in both.
 */
package com.zendedex.beans.odds;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 返回同赔
 *
 */
public class SameOdds extends DBaseEntity
{
	private static final long serialVersionUID = 1L;
	/**
	 * Every count and odds value defaults to zero, so an unset field cannot be told apart from a
	 * real zero.
	 */
	private long blose;
	private long bslice;
	private long bwin;
	private long lose;
	private double odds1;
	private double odds2;
	/**
	 * The three odds are independent doubles. The class does not check their range or derive them
	 * from the counts.
	 */
	private double odds3;
	private long slice;
	private long win;
	
	
	public void setBlose(long blose)
	{
		this.blose = blose;
	}
	public void setBslice(long bslice)
	{
		this.bslice = bslice;
	}
	public void setBwin(long bwin)
	{
		this.bwin = bwin;
	}
	public void setLose(long lose)
	{
		this.lose = lose;
	}
	public void setOdds1(double odds1)
	{
		this.odds1 = odds1;
	}
	public void setOdds2(double odds2)
	{
		this.odds2 = odds2;
	}
	public void setOdds3(double odds3)
	{
		this.odds3 = odds3;
	}
	public void setSlice(long slice)
	{
		this.slice = slice;
	}
	public void setWin(long win)
	{
		this.win = win;
	}
	public double getOdds1()
	{
		return odds1;
	}
	public double getOdds2()
	{
		return odds2;
	}
	public double getOdds3()
	{
		return odds3;
	}
	public long getBlose()
	{
		return blose;
	}
	public long getBslice()
	{
		return bslice;
	}
	public long getBwin()
	{
		return bwin;
	}
	public long getLose()
	{
		return lose;
	}
	public long getSlice()
	{
		return slice;
	}
	public long getWin()
	{
		return win;
	}
	
}
