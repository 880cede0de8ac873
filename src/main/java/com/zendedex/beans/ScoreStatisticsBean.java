/*
 * Collects statistics for one match identified by an int sid. It holds an event list, a tech list
 * and separate home and guest lists of ScoreStatisticsFirstBean.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ScoreStatisticsBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;
	private int sid;
	/**
	 * All four lists start empty, so a getter returns an empty list rather than null unless a
	 * setter has stored null.
	 */
	private List<ScoreStatisticsEventBean> event = new ArrayList<ScoreStatisticsEventBean>();
	private List<ScoreStatisticsTechBean> tech = new ArrayList<ScoreStatisticsTechBean>();
	/**
	 * homestatis and gueststatis share one element type; which side a row belongs to is known only
	 * from the list that holds it.
	 */
	private List<ScoreStatisticsFirstBean> homestatis = new ArrayList<ScoreStatisticsFirstBean>();
	private List<ScoreStatisticsFirstBean> gueststatis = new ArrayList<ScoreStatisticsFirstBean>();

	public int getSid() {
		return sid;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}

	public List<ScoreStatisticsEventBean> getEvent() {
		return event;
	}

	public void setEvent(List<ScoreStatisticsEventBean> event) {
		this.event = event;
	}

	public List<ScoreStatisticsTechBean> getTech() {
		return tech;
	}

	public void setTech(List<ScoreStatisticsTechBean> tech) {
		this.tech = tech;
	}

	public List<ScoreStatisticsFirstBean> getHomestatis() {
		return homestatis;
	}

	public void setHomestatis(List<ScoreStatisticsFirstBean> homestatis) {
		this.homestatis = homestatis;
	}

	public List<ScoreStatisticsFirstBean> getGueststatis() {
		return gueststatis;
	}

	public void setGueststatis(List<ScoreStatisticsFirstBean> gueststatis) {
		this.gueststatis = gueststatis;
	}
}
