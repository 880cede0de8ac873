/*
 * Wraps a single ArrayList of GQRecordBean in data, which starts empty and is replaced by
 * reference, not copied, through setData.
 */
package com.zendedex.beans;

import com.zendedex.beans.index.GQRecordBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;

public class GQSameOdds extends DBaseEntity  {
	
	private static final long serialVersionUID = 1L;
	
	private ArrayList<GQRecordBean> data = new ArrayList<GQRecordBean>();
	

	public void setData(ArrayList<GQRecordBean> data) {
		this.data = data;
	}


	public ArrayList<GQRecordBean> getData() {
		return data;
	}

	
}
