/*
 * Bundles an ArrayList of ScoreIndexDetailsOdds with two single ScoreIndexDetailsOdds objects; all
 * three start null until set.
 */
package com.zendedex.beans.scoreindex;

import java.util.ArrayList;

public class ScoreIndexDetailsData {

	private ArrayList<ScoreIndexDetailsOdds> detailodds;//变化分析
	private ScoreIndexDetailsOdds samefirstodds;//初盘相同
	private ScoreIndexDetailsOdds sameodds;//终盘相同
	
	/**
	 * The list reference is stored as passed and getDetailodds returns that same object, so
	 * changes made through either side are seen by both.
	 */
	public void setDetailodds(ArrayList<ScoreIndexDetailsOdds> detailodds) {
		this.detailodds = detailodds;
	}

	public void setSamefirstodds(ScoreIndexDetailsOdds samefirstodds) {
		this.samefirstodds = samefirstodds;
	}

	public void setSameodds(ScoreIndexDetailsOdds sameodds) {
		this.sameodds = sameodds;
	}
	
	public ArrayList<ScoreIndexDetailsOdds> getDetailodds() {
		return detailodds;
	}

	public ScoreIndexDetailsOdds getSamefirstodds() {
		return samefirstodds;
	}

	public ScoreIndexDetailsOdds getSameodds() {
		return sameodds;
	}
	
}
