/*
 * Carries one entry of an odds company's detail list. homewin, standoff, guestwin, upodds,
 * downodds and the three KellyIdx values are primitive doubles, and goal and modifytime are
 * Strings. An unset double reads 0.0, which cannot be told apart from a real zero, while an unset
 * String reads null.
 */
package com.zendedex.beans.odds;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 赔率公司列表详情回调列表信息
 *
 */
public class ListDetailsOdds extends DBaseEntity
{
	private static final long serialVersionUID = 1L;
	private double downodds;
	private double drawKellyIdx;
	private String goal;
	private double guestwin;
	private double homewin;
	private double loseKellyIdx;
	/**
	 * modifytime is stored as the given text; nothing here parses it or orders entries by it.
	 */
	private String modifytime;
	
	private double standoff;
	private double upodds;
	/**
	 * The KellyIdx values are stored as set. None is computed from homewin, standoff or guestwin.
	 */
	private double winKellyIdx;
	
	public void setDownodds(double downodds)
	{
		this.downodds = downodds;
	}
	public void setGoal(String goal)
	{
		this.goal = goal;
	}
	public void setUpodds(double upodds)
	{
		this.upodds = upodds;
	}
	public double getDownodds()
	{
		return downodds;
	}
	public double getUpodds()
	{
		return upodds;
	}
	public String getGoal()
	{
		return goal;
	}
	
	
	
	public void setDrawKellyIdx(double drawKellyIdx)
	{
		this.drawKellyIdx = drawKellyIdx;
	}
	public void setGuestwin(double guestwin)
	{
		this.guestwin = guestwin;
	}
	public void setHomewin(double homewin)
	{
		this.homewin = homewin;
	}
	public void setLoseKellyIdx(double loseKellyIdx)
	{
		this.loseKellyIdx = loseKellyIdx;
	}
	public void setModifytime(String modifytime)
	{
		this.modifytime = modifytime;
	}
	public void setStandoff(double standoff)
	{
		this.standoff = standoff;
	}
	public void setWinKellyIdx(double winKellyIdx)
	{
		this.winKellyIdx = winKellyIdx;
	}
	public double getDrawKellyIdx()
	{
		return drawKellyIdx;
	}
	public double getGuestwin()
	{
		return guestwin;
	}
	public double getHomewin()
	{
		return homewin;
	}
	public double getLoseKellyIdx()
	{
		return loseKellyIdx;
	}
	
	public double getStandoff()
	{
		return standoff;
	}
	public double getWinKellyIdx()
	{
		return winKellyIdx;
	}
	public String getModifytime()
	{
		return modifytime;
	}
	
}
