/*
 * Groups the odds detail list, samefirstodds, sameodds and two GQRecordBean objects, same and all.
 * Each field starts as a new, empty, non-null instance, so getters return a usable object before
 * any setter runs. A setter replaces the whole instance, and passing null makes the matching
 * getter return null.
 */
package com.zendedex.beans.odds;

import com.zendedex.beans.index.GQRecordBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;

/**
 * 赔率公司列表详情数据
 *
 */
public class OddsDetailsData extends DBaseEntity
{
	private static final long serialVersionUID = 1L;

	/**
	 * getDetailodds returns this same list rather than a copy, and setDetailodds keeps the
	 * caller's list, so later changes to either list show up here.
	 */
	private ArrayList<ListDetailsOdds> detailodds = new ArrayList<ListDetailsOdds>();

	private SameFirstOdds samefirstodds = new SameFirstOdds();
	private SameOdds sameodds = new SameOdds();
	/**
	 * same and all begin as two separate instances, so filling one does not touch the other unless
	 * both setters receive one object.
	 */
	private GQRecordBean same = new GQRecordBean();
	private GQRecordBean all = new GQRecordBean();

	public void setAll(GQRecordBean all)
	{
		this.all = all;
	}

	public void setSame(GQRecordBean same)
	{
		this.same = same;
	}
	public GQRecordBean getSame()
	{
		return same;
	}
	public GQRecordBean getAll()
	{
		return all;
	}

	public void setDetailodds(ArrayList<ListDetailsOdds> detailodds)
	{
		this.detailodds = detailodds;
	}
	public void setSamefirstodds(SameFirstOdds samefirstodds)
	{
		this.samefirstodds = samefirstodds;
	}
	public void setSameodds(SameOdds sameodds)
	{
		this.sameodds = sameodds;
	}
	public ArrayList<ListDetailsOdds> getDetailodds()
	{
		return detailodds;
	}
	public SameFirstOdds getSamefirstodds()
	{
		return samefirstodds;
	}
	public SameOdds getSameodds()
	{
		return sameodds;
	}
	
	
}
