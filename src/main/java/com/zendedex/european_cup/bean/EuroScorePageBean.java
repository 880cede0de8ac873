/*
 * Groups score rows for six groups, A to F, each in its own list with a getter and setter.
 */
package com.zendedex.european_cup.bean;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 欧洲杯，小组积分列表实体
 * **/
public class EuroScorePageBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Each list starts empty, so a group that is never set reads as an empty list rather than null
	 * until a setter replaces it.
	 */
	private List<EuroScoreBean> Ascore = new ArrayList<EuroScoreBean>();//A组
	private List<EuroScoreBean> Bscore = new ArrayList<EuroScoreBean>();//B组
	private List<EuroScoreBean> Cscore = new ArrayList<EuroScoreBean>();//C组
	private List<EuroScoreBean> Dscore = new ArrayList<EuroScoreBean>();//D组
	private List<EuroScoreBean> Escore = new ArrayList<EuroScoreBean>();//E组
	private List<EuroScoreBean> Fscore = new ArrayList<EuroScoreBean>();//F组
	
	public List<EuroScoreBean> getAscore() {
		return Ascore;
	}
	/**
	 * Setters store the given list reference itself; the parameter name differs from the field
	 * only in case, so the bare assignment targets the field.
	 */
	public void setAscore(List<EuroScoreBean> ascore) {
		Ascore = ascore;
	}
	public List<EuroScoreBean> getBscore() {
		return Bscore;
	}
	public void setBscore(List<EuroScoreBean> bscore) {
		Bscore = bscore;
	}
	public List<EuroScoreBean> getCscore() {
		return Cscore;
	}
	public void setCscore(List<EuroScoreBean> cscore) {
		Cscore = cscore;
	}
	public List<EuroScoreBean> getDscore() {
		return Dscore;
	}
	public void setDscore(List<EuroScoreBean> dscore) {
		Dscore = dscore;
	}
	public List<EuroScoreBean> getEscore() {
		return Escore;
	}
	public void setEscore(List<EuroScoreBean> escore) {
		Escore = escore;
	}
	public List<EuroScoreBean> getFscore() {
		return Fscore;
	}
	public void setFscore(List<EuroScoreBean> fscore) {
		Fscore = fscore;
	}
	
}
