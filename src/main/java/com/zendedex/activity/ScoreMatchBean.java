/*
 * Gson-mapped entity holding the ScoreBean list from JSON key "data" and the "time" string. The
 * list starts empty, so getData never returns null unless setData(null) was called.
 */
package com.zendedex.activity;

import com.google.gson.annotations.SerializedName;
import com.zendedex.beans.ScoreBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;

public class ScoreMatchBean extends DBaseEntity
{
	private static final long serialVersionUID = 1L;
	
	@SerializedName("data")
	private ArrayList<ScoreBean> data = new ArrayList<>();
	
	@SerializedName("time")
	private String time;
	
	public void setData(ArrayList<ScoreBean> data)
	{
		this.data = data;
	}
	
	public void setTime(String time)
	{
		this.time = time;
	}
	
	public ArrayList<ScoreBean> getData()
	{
		return data;
	}
	
	public String getTime()
	{
		return time;
	}
}
