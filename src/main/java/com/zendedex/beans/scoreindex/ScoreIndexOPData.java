/*
 * Holds one company's odds snapshot as pairs of first and current values: home win, standoff,
 * guest win, direction, rising and falling odds, return rate and three Kelly index values, plus
 * ids and the company name. Nothing is derived here: each setter writes exactly one field, so
 * setting a current value never overwrites its first counterpart, and no return rate or index is
 * computed from the odds in this class.
 */
package com.zendedex.beans.scoreindex;

public class ScoreIndexOPData {

	/**
	 * standoff, homewin and guestwin each pair with a first-prefixed field below; since an unset
	 * double reads 0.0, a reader comparing the two sides gets 0.0 for whichever side was never
	 * filled.
	 */
	private double standoff;
	private String goal;//方向
	private double upodds;//上升赔率
	private double downodds;//下降赔率
	private double firstdownodds;//初始下降赔率
	private double firstupodds;//初始上升赔率
	private String firstgoal;//初盘方向
	/**
	 * oddsid and companyid are longs that read 0 until set, so 0 is what a reader sees for a row
	 * whose ids were never filled.
	 */
	private long oddsid;
	private long companyid;
	/**
	 * Return rates are only stored; nothing here recalculates them when the win, draw or lose odds
	 * change, so they can disagree with those odds if a caller updates the odds alone.
	 */
	private double firstReturnrate;
	private double returnrate;
	/**
	 * The current Kelly indexes form a draw, lose and win trio, with a matching first-prefixed
	 * trio below; all six default to 0.0 and are independent of each other.
	 */
	private double drawKellyIdx;
	private double loseKellyIdx;
	private double winKellyIdx;
	private double firstWinKellyIdx;
	private double firstLoseKellyIdx;
	private double firstDrawKellyIdx;
	/**
	 * company, goal and firstgoal start null; every other field is numeric and starts at 0 or 0.0.
	 */
	private String company;
	private double firstguestwin;
	private double firsthomewin;
	private double firststandoff;
	private double guestwin;
	private double homewin;
	
	public void setGoal(String goal){
		this.goal=goal;
	}
	
	public void setUpodds(double upodds){
		this.upodds=upodds;
	}
	
	public void setFirstdownodds(double firstdownodds){
		this.firstdownodds=firstdownodds;
	}
	
	public void setDownodds(double downodds){
		this.downodds=downodds;
	}
	
	public void setFirstgoal(String firstgoal){
		this.firstgoal=firstgoal;
	}
	
	public void setFirstupodds(double firstupodds){
		this.firstupodds=firstupodds;
	}
	
	public double getDownodds() {
		return downodds;
	}


	public double getFirstdownodds() {
		return firstdownodds;
	}

	public double getFirstupodds() {
		return firstupodds;
	}


	public double getUpodds() {
		return upodds;
	}


	public String getFirstgoal() {
		return firstgoal;
	}
	
	
	public String getGoal() {
		return goal;
	}
	
	public void setOddsid(long oddsid){
		this.oddsid=oddsid;
	}
	
	public long getOddsid(){
		return oddsid;
	}
	
	public void setCompanyid(long companyid){
		this.companyid=companyid;
	}
	public long getCompanyid(){
		return companyid;
	}
	
	public void setFirstReturnrate(double firstReturnrate){
		this.firstReturnrate=firstReturnrate;
	}
	
	public void setReturnrate(double returnrate){
		this.returnrate=returnrate;
	}
	
	public double getFirstReturnrate(){
		return firstReturnrate;
	}
	
	public double getReturnrate(){
		return returnrate;
	}

	public void setDrawKellyIdx(double drawKellyIdx) {
		this.drawKellyIdx = drawKellyIdx;
	}

	public void setLoseKellyIdx(double loseKellyIdx) {
		this.loseKellyIdx = loseKellyIdx;
	}

	public void setWinKellyIdx(double winKellyIdx) {
		this.winKellyIdx = winKellyIdx;
	}
	
	public double getDrawKellyIdx() {
		return drawKellyIdx;
	}

	public double getLoseKellyIdx() {
		return loseKellyIdx;
	}

	public double getWinKellyIdx() {
		return winKellyIdx;
	}

	
	public void setFirstWinKellyIdx(double firstWinKellyIdx){
		this.firstWinKellyIdx=firstWinKellyIdx;
	}
	
	public void setFirstLoseKellyIdx(double firstLoseKellyIdx){
		this.firstLoseKellyIdx=firstLoseKellyIdx;
	}
	
	public void setFirstDrawKellyIdx(double firstDrawKellyIdx){
		this.firstDrawKellyIdx=firstDrawKellyIdx;
	}
	
	public void setStandoff(double standoff){
		this.standoff=standoff;
	}
	
	public void setCompany(String company){
		this.company=company;
	}
	
	public void setFirstguestwin(double firstguestwin){
		this.firstguestwin=firstguestwin;
	}
	
	public void setFirsthomewin(double firsthomewin){
		this.firsthomewin=firsthomewin;
	}
	
	public void setFirststandoff(double firststandoff){
		this.firststandoff=firststandoff;
	}
	
	public void setGuestwin(double guestwin){
		this.guestwin=guestwin;
	}
	
	public void setHomewin(double homewin){
		this.homewin=homewin;
	}
	
	public double getFirstDrawKellyIdx(){
		return firstDrawKellyIdx;
	}
	
	public double getFirstguestwin(){
		return firstguestwin;
	}
	
	public double getFirsthomewin(){
		return firsthomewin;
	}
	
	public double getFirstLoseKellyIdx(){
		return firstLoseKellyIdx;
	}
	
	public double getFirststandoff(){
		return firststandoff;
	}
	
	public double getFirstWinKellyIdx(){
		return firstWinKellyIdx;
	}
	
	public double getGuestwin(){
		return guestwin;
	}
	
	public double getHomewin(){
		return homewin;
	}
	
	public double getStandoff(){
		return standoff;
	}
	
	public String getCompany(){
		return company;
	}
}
