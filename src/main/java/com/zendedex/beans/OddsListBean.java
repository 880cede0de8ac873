/*
 * Carries one row of odds-list data for a match: company and odds identifiers, opening and latest
 * win/draw/lose values, amplitude figures, team and league names, numeric rate fields and
 * transaction records. It has no superclass beyond Object; each setter assigns and each getter
 * returns its field. Several properties exist twice under names differing only in case
 * (scheduleId/scheduleid, companyId/companyid, oddsId/oddsid, homeTeam/hometeam,
 * guestTeam/guestteam), each pair backed by two separate fields, so a value written through one
 * spelling is not seen through the other. The deal object and panProcess list start non-null.
 */
package com.zendedex.beans;

import com.zendedex.beans.index.GQTransactionDealBean;

import java.util.ArrayList;
import java.util.List;

public class OddsListBean{
	private String id;
	private String scheduleId;
	private long companyId;
	private String firstTime;
	private String finalTime;
	/**
	 * finalTime2 is a third time string alongside firstTime and finalTime, with no relation
	 * between them enforced here.
	 */
	private String finalTime2;
	private long oddsId;
	private String firstWin;
	private String firstDraw;
	private String firstLose;
	private String finalWin;
	private String finalDraw;
	private String finalLose;
	/**
	 * changeNum is text, not a counter; nothing here increments or parses it.
	 */
	private String changeNum;
	/**
	 * amp, winAmp, drawAmp and loseAmp are stored as given; no amplitude is derived from the first
	 * and final odds in this class.
	 */
	private String amp;
	private String drawAmp;
	private String loseAmp;
	private String winAmp;
	/**
	 * Primitive int that reads 0 until set; no allowed values are checked.
	 */
	private int type;
	private String sclassName;
	private String matchTime;
	private String homeTeam;
	private String guestTeam;
	private String symbol;
	private String sid;
	private String deviation;
	private String guestteam;
	private String hometeam;
	private String league;
	/**
	 * mtime is a String in this class, whereas OddsBean keeps its mtime as a long, so copying
	 * between the two needs a conversion.
	 */
	private String mtime;
	private String profit;
	private String sort;
	private String scheduleid;
	/**
	 * Primitive long, 0 by default.
	 */
	private long number;

	private String code;
	private long companyid;
	private long oddsid;
	private String companyName;

	/**
	 * These rate and first/real values are primitive doubles, so unset ones read 0.0, never null,
	 * unlike the String odds fields above which start null.
	 */
	private double loserate;
	private double standrate;
	private double winrate;
	private double firstguestwin;
	private double firsthomewin;
	private double firststandoff;
	private double realguestwin;
	private double realhomewin;
	private double realstandoff;

	public void setFinalTime2(String finalTime2) {
		this.finalTime2 = finalTime2;
	}
	public String getFinalTime2() {
		return finalTime2;
	}
	public void setOddsId(long oddsId) {
		this.oddsId = oddsId;
	}
	public long getOddsId() {
		return oddsId;
	}
	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}
	public String getScheduleId() {
		return scheduleId;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}

	public void setCompanyId(long companyId) {
		this.companyId = companyId;
	}
	public long getCompanyId() {
		return companyId;
	}
	public void setFirstTime(String firstTime) {
		this.firstTime = firstTime;
	}
	public void setFinalTime(String finalTime) {
		this.finalTime = finalTime;
	}
	public String getFinalTime() {
		return finalTime;
	}
	public String getFirstTime() {
		return firstTime;
	}
	public void setFinalDraw(String finalDraw) {
		this.finalDraw = finalDraw;
	}
	public void setFinalLose(String finalLose) {
		this.finalLose = finalLose;
	}
	public void setFinalWin(String finalWin) {
		this.finalWin = finalWin;
	}
	public void setFirstDraw(String firstDraw) {
		this.firstDraw = firstDraw;
	}
	public void setFirstLose(String firstLose) {
		this.firstLose = firstLose;
	}
	public void setFirstWin(String firstWin) {
		this.firstWin = firstWin;
	}
	public String getFinalDraw() {
		return finalDraw;
	}
	public String getFinalLose() {
		return finalLose;
	}
	public String getFinalWin() {
		return finalWin;
	}
	public String getFirstDraw() {
		return firstDraw;
	}
	public String getFirstLose() {
		return firstLose;
	}
	public String getFirstWin() {
		return firstWin;
	}
	public void setChangeNum(String changeNum) {
		this.changeNum = changeNum;
	}
	public String getChangeNum() {
		return changeNum;
	}
	public void setAmp(String amp) {
		this.amp = amp;
	}
	public String getAmp(){
		return amp;
	}
	public void setDrawAmp(String drawAmp) {
		this.drawAmp = drawAmp;
	}
	public void setLoseAmp(String loseAmp) {
		this.loseAmp = loseAmp;
	}
	public void setWinAmp(String winAmp) {
		this.winAmp = winAmp;
	}
	public String getDrawAmp() {
		return drawAmp;
	}
	public String getLoseAmp() {
		return loseAmp;
	}
	public String getWinAmp() {
		return winAmp;
	}
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	public String getSymbol(){
		return symbol;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getType() {
		return type;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	public String getSid() {
		return sid;
	}
	/**
	 * Created up front so getDeal works on a new bean; setDeal swaps in whatever reference is
	 * passed, null included.
	 */
	private GQTransactionDealBean deal = new GQTransactionDealBean();
	public void setDeal(GQTransactionDealBean deal) {
		this.deal = deal;
	}
	public GQTransactionDealBean getDeal(){
		return deal;
	}
	public void setDeviation(String deviation) {
		this.deviation = deviation;
	}
	public void setGuestteam(String guestteam) {
		this.guestteam = guestteam;
	}
	public void setHometeam(String hometeam) {
		this.hometeam = hometeam;
	}
	public void setLeague(String league) {
		this.league = league;
	}
	public void setMtime(String mtime) {
		this.mtime = mtime;
	}
	public void setProfit(String profit) {
		this.profit = profit;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public String getDeviation() {
		return deviation;
	}
	public String getGuestteam() {
		return guestteam;
	}
	public String getHometeam() {
		return hometeam;
	}
	public String getLeague() {
		return league;
	}
	public String getMtime() {
		return mtime;
	}
	public String getProfit() {
		return profit;
	}
	public String getSort() {
		return sort;
	}
	/**
	 * Starts as an empty ArrayList; setPanProcess keeps the caller's list itself rather than a
	 * copy, and getPanProcess returns that live list, so changes made through either side are seen
	 * by both.
	 */
	private List<GQTransactionDealBean> panProcess = new ArrayList<GQTransactionDealBean>();

	/**
	 * scheduleid (lower-case i) is kept apart from scheduleId; both are Strings, so using the
	 * wrong accessor compiles without complaint and yields the other field's value.
	 */
	public void setScheduleid(String scheduleid) {
		this.scheduleid = scheduleid;
	}
	public void setPanProcess(List<GQTransactionDealBean> panProcess) {
		this.panProcess = panProcess;
	}
	public String getScheduleid() {
		return scheduleid;
	}
	public List<GQTransactionDealBean> getPanProcess(){
		return panProcess;
	}

	public void setCode(String code) {
		this.code = code;
	}
	public String getCode() {
		return code;
	}

	public void setCompanyid(long companyid) {
		this.companyid = companyid;
	}
	public long getCompanyid() {
		return companyid;
	}

	public void setOddsid(long oddsid) {
		this.oddsid = oddsid;
	}
	public long getOddsid() {
		return oddsid;
	}

	/**
	 * Primitive overload: a call with a double literal or double variable binds here, for example
	 * setRealhomewin(1.85) sets the field to 1.85 directly.
	 */
	public void setRealhomewin(double realhomewin) {
		this.realhomewin = realhomewin;
	}
	public void setFirststandoff(double firststandoff) {
		this.firststandoff = firststandoff;
	}

	public void setMatchTime(String matchTime) {
		this.matchTime = matchTime;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setFirstguestwin(double firstguestwin) {
		this.firstguestwin = firstguestwin;
	}

	public void setFirsthomewin(double firsthomewin) {
		this.firsthomewin = firsthomewin;
	}
	public void setNumber(long number) {
		this.number = number;
	}

	public void setRealguestwin(double realguestwin) {
		this.realguestwin = realguestwin;
	}

	/**
	 * Boxed overload: an argument of static type Double binds here and is unboxed on assignment,
	 * so a null Double throws NullPointerException; a bare setRealhomewin(null) also resolves
	 * here, since null cannot be a primitive.
	 */
	public void setRealhomewin(Double realhomewin) {
		this.realhomewin = realhomewin;
	}
	public void setRealstandoff(double realstandoff) {
		this.realstandoff = realstandoff;
	}
	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
	}
	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}
	public String getGuestTeam() {
		return guestTeam;
	}
	public String getHomeTeam() {
		return homeTeam;
	}

	public void setSclassName(String sclassName) {
		this.sclassName = sclassName;
	}
	public String getSclassName() {
		return sclassName;
	}
	public String getMatchTime() {
		return matchTime;
	}

	public double getFirstguestwin() {
		return firstguestwin;
	}

	public double getFirsthomewin() {
		return firsthomewin;
	}

	public double getFirststandoff() {
		return firststandoff;
	}

	public double getRealguestwin() {
		return realguestwin;
	}

	/**
	 * Returns a Double boxed from the primitive field, so the result is never null and is 0.0 when
	 * unset.
	 */
	public Double getRealhomewin() {
		return realhomewin;
	}

	public double getRealstandoff() {
		return realstandoff;
	}

	public long getNumber(){
		return number;
	}

	public String getCompanyName() {
		return companyName;
	}
	public void setLoserate(double loserate) {
		this.loserate = loserate;
	}
	public void setStandrate(double standrate) {
		this.standrate = standrate;
	}
	public void setWinrate(double winrate) {
		this.winrate = winrate;
	}
	public double getLoserate() {
		return loserate;
	}
	public double getStandrate() {
		return standrate;
	}
	public double getWinrate() {
		return winrate;
	}
}
