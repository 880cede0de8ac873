/*
 * Holds one odds row for a match as plain fields with getter and setter pairs, extending
 * DBaseEntity. Nothing here parses, validates or links values: every setter stores its argument as
 * given and every getter returns the stored field, so callers own any conversion of the
 * String-typed numbers. The three OddsDetailsData members start as fresh empty objects, so code
 * can read through them before any setter runs, while the scalar fields stay null or zero until a
 * caller fills them.
 */
package com.zendedex.beans;

import com.zendedex.beans.odds.OddsDetailsData;
import com.zendedex.library.entity.DBaseEntity;

public class OddsBean extends DBaseEntity {
	/**
	 * Serialization version stamp; keep it fixed if instances are serialized, because changing it
	 * makes previously written forms fail to load.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Match time as a long, unlike the String matchTime field further down; the two are separate
	 * and setting one leaves the other untouched.
	 */
	private long mtime;
	private long teamid;
	private String sort;
	private String teamname;
	private String league;
	/**
	 * hometeam and guestteam are distinct fields from homeTeam and guestTeam declared later; the
	 * names differ only in letter case, so a caller must read through the accessor matching the
	 * field the data was written to.
	 */
	private String hometeam;
	private String guestteam;
	/**
	 * Scores are kept as text; nothing here converts them, so a blank or non-numeric value passes
	 * through unchanged.
	 */
	private String homeScore;
	private String guestScore;
	private String result;
	private String resultColor;
	/**
	 * firstWin/firstDraw/firstLose and finalWin/finalDraw/finalLose form two parallel triples;
	 * this class keeps them independent and computes no change between them.
	 */
	private String firstWin;
	private String firstDraw;
	private String firstLose;
	private String finalWin;
	private String finalDraw;
	private String finalLose;
	/**
	 * Primitive int, so it reads as 0 when never set rather than null.
	 */
	private int mostresult;
	


	/**
	 * Created eagerly so getSpf returns a usable object on a new bean; setSpf replaces the
	 * reference, and passing null makes later getSpf calls return null.
	 */
	private OddsDetailsData spf = new OddsDetailsData();

	
	private String homeDesc;
	private String guestDesc;
	
	/**
	 * num is free text; no format is enforced here.
	 */
	private String num;
	/**
	 * dx and ya follow the same rule as spf: non-null on construction, replaced wholesale by their
	 * setters.
	 */
	private OddsDetailsData dx = new OddsDetailsData();
	private OddsDetailsData ya = new OddsDetailsData();
	
	public void setGuestDesc(String guestDesc) {
		this.guestDesc = guestDesc;
	}

	public void setHomeDesc(String homeDesc) {
		this.homeDesc = homeDesc;
	}

	public String getGuestDesc() {
		return guestDesc;
	}

	public String getHomeDesc() {
		return homeDesc;
	}

	public void setNum(String str) {
		num = str;
	}

	public String getNum() {
		return num;
	}

	/**
	 * Declared between methods but an ordinary instance field; a primitive long, so it reads 0
	 * until setScheduleId is called.
	 */
	private long scheduleId;

	public void setMtime(long mtime) {
		this.mtime = mtime;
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

	public void setMostresult(int mostresult) {
		this.mostresult = mostresult;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setTeamid(long teamid) {
		this.teamid = teamid;
	}

	public void setTeamname(String teamname) {
		this.teamname = teamname;
	}

	public long getMtime() {
		return mtime;
	}

	public int getMostresult() {
		return mostresult;
	}

	public long getTeamid() {
		return teamid;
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

	public String getSort() {
		return sort;
	}

	public String getTeamname() {
		return teamname;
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
	public String getFirstLose(){
		return firstLose;
	}

	public void setFirstWin(String firstWin) {
		this.firstWin = firstWin;
	}

	public void setGuestScore(String guestScore) {
		this.guestScore = guestScore;
	}

	public void setHomeScore(String homeScore) {
		this.homeScore = homeScore;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setResultColor(String resultColor) {
		this.resultColor = resultColor;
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

	public String getFirstWin() {
		return firstWin;
	}

	public String getGuestScore() {
		return guestScore;
	}

	public String getHomeScore() {
		return homeScore;
	}

	public String getResult() {
		return result;
	}

	public String getResultColor() {
		return resultColor;
	}

	public void setDx(OddsDetailsData dx) {
		this.dx = dx;
	}

	public void setSpf(OddsDetailsData spf) {
		this.spf = spf;
	}

	public void setYa(OddsDetailsData ya) {
		this.ya = ya;
	}

	public OddsDetailsData getDx() {
		return dx;
	}

	public OddsDetailsData getSpf() {
		return spf;
	}

	public OddsDetailsData getYa() {
		return ya;
	}

	/**
	 * sclassId is a String even though scheduleId is a long, so the two identifiers need different
	 * handling by callers.
	 */
	private String sclassId;

	private String rateDesc;
	/**
	 * rate and rateDesc are stored separately; nothing keeps the description in step with the
	 * value.
	 */
	private String rate;
	private String homeTeam;
	private String symbol;
	private String sclassName;
	private String guestTeam;
	/**
	 * win/draw/lose are a third set of outcome values, separate from the first* and final* triples
	 * above; setting one set does not change the others.
	 */
	private String win;
	private String draw;
	private String sclassColor;
	private String matchTime;
	private String lose;

	public void setSclassId(String sclassId) {
		this.sclassId = sclassId;
	}

	public void setScheduleId(long scheduleId) {
		this.scheduleId = scheduleId;
	}

	public long getScheduleId() {
		return scheduleId;
	}

	public String getSclassId() {
		return sclassId;
	}

	public void setRateDesc(String rateDesc) {
		this.rateDesc = rateDesc;
	}

	public String getRateDesc() {
		return rateDesc;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getRate() {
		return rate;
	}

	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setSclassName(String sclassName) {
		this.sclassName = sclassName;
	}

	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
	}

	public void setWin(String win) {
		this.win = win;
	}

	public void setDraw(String draw) {
		this.draw = draw;
	}

	public void setSclassColor(String sclassColor) {
		this.sclassColor = sclassColor;
	}

	public void setMatchTime(String matchTime) {
		this.matchTime = matchTime;
	}

	public void setLose(String lose) {
		this.lose = lose;
	}

	public String getSclassColor() {
		return sclassColor;
	}

	public String getWin() {
		return win;
	}

	public String getDraw() {
		return draw;
	}

	public String getGuestTeam() {
		return guestTeam;
	}

	public String getHomeTeam() {
		return homeTeam;
	}

	public String getMatchTime() {
		return matchTime;
	}

	public String getSclassName() {
		return sclassName;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getLose() {
		return lose;
	}

	/**
	 * Overrides only to call the superclass version, so the result is whatever DBaseEntity
	 * returns, with protected visibility kept.
	 */
	@Override
	protected String getClassName() {
		return super.getClassName();
	}


	/**
	 * firstdownodds, firstupodds and firstgoal pair with downodds, upodds and goal further down;
	 * each pair is stored independently and no comparison between opening and later values is made
	 * here.
	 */
	private String firstdownodds;
	private String firstupodds;
	private String firstgoal;
	
	

	public void setFirstdownodds(String firstdownodds) {
		this.firstdownodds = firstdownodds;
	}

	public void setFirstgoal(String firstgoal) {
		this.firstgoal = firstgoal;
	}

	public void setFirstupodds(String firstupodds) {
		this.firstupodds = firstupodds;
	}

	public String getFirstdownodds() {
		return firstdownodds;
	}

	public String getFirstgoal() {
		return firstgoal;
	}

	public String getFirstupodds() {
		return firstupodds;
	}
	private String company;

	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
    private String downodds;
    
    public String getDownodds() {
		return downodds;
	}
    public void setDownodds(String downodds) {
		this.downodds = downodds;
	}
    private String goal;
    public String getGoal() {
		return goal;
	}
    public void setGoal(String goal) {
		this.goal = goal;
	}
    private String odds;

    public String getOdds() {
		return odds;
	}
    public void setOdds(String odds) {
		this.odds = odds;
	}
    private String upodds;

    public String getUpodds() {
		return upodds;
	}
    public void setUpodds(String upodds) {
		this.upodds = upodds;
	}
    
    /**
     * goalname sits next to goal but is set separately; nothing ties the two together, so updating
     * goal leaves goalname as it was.
     */
    private String goalname;

	public String getGoalname() {
		return goalname;
	}

	public void setGoalname(String goalname) {
		this.goalname = goalname;
	}
    
}
