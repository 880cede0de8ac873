/*
 * Holds one history record: team names, scores, league, time and result strings, plus five int
 * counts and several rate and average strings. Nothing is computed here, and every value is stored
 * and returned exactly as set, so strings read null and the ints 0 until populated.
 */
package com.zendedex.beans.score;

public class HistoryData {

	/**
	 * Counts are ints, so an unset count reads 0 and cannot be told apart from a real zero; the
	 * rate strings below are not derived from these counts.
	 */
	private int draw;
	private int get;
	private String guestscore;
	private String guestteam;
	private int loss;
	private int lost;
	/**
	 * Scores are kept as strings, so any arithmetic on them needs parsing by the caller.
	 */
	private String homescore;
	private String hometeam;
	private String name;
	/**
	 * result and res are separate fields with separate accessors; setting one leaves the other
	 * unchanged.
	 */
	private String result;
	/**
	 * leagueName and league are likewise independent, so a reader sees only the one its writer
	 * actually filled.
	 */
	private String leagueName;
	private String matchtime;
	private String league;
	private int win;
	/**
	 * Rates and averages are stored as text, with no rounding or formatting applied here.
	 */
	private String winrate;
	private String panrate;
	private String drawrate;
	private String lostrate;
	private String avgget;
	private String avgloss;
	private String firstgoal; //先进球
	private String res;

	public void setFirstgoal(String firstgoal) {
		this.firstgoal = firstgoal;
	}
	public void setRes(String res) {
		this.res = res;
	}
	public String getFirstgoal() {
		return firstgoal;
	}
	public String getRes() {
		return res;
	}
	public void setDrawrate(String drawrate) {
		this.drawrate = drawrate;
	}
	public void setLostrate(String lostrate) {
		this.lostrate = lostrate;
	}
	public String getDrawrate() {
		return drawrate;
	}

	public String getLostrate() {
		return lostrate;
	}

	public void setAvgget(String avgget) {
		this.avgget = avgget;
	}

	public void setAvgloss(String avgloss) {
		this.avgloss = avgloss;
	}

	public String getAvgget() {
		return avgget;
	}

	public String getAvgloss() {
		return avgloss;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getResult() {
		return result;
	}

	public void setLeague(String league) {
		this.league = league;
	}

	public String getLeague() {
		return league;
	}

	public void setHometeam(String hometeam) {
		this.hometeam = hometeam;
	}

	public void setGuestscore(String guestscore) {
		this.guestscore = guestscore;
	}

	public void setGuestteam(String guestteam) {
		this.guestteam = guestteam;
	}

	public void setHomescore(String homescore) {
		this.homescore = homescore;
	}

	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}

	public void setMatchtime(String matchtime) {
		this.matchtime = matchtime;
	}

	public String getHometeam() {
		return hometeam;
	}

	public String getGuestteam() {
		return guestteam;
	}

	public String getGuestscore() {
		return guestscore;
	}

	public String getHomescore() {
		return homescore;
	}

	public String getLeagueName() {
		return leagueName;
	}

	public String getMatchtime() {
		return matchtime;
	}

	public void setWinrate(String winrate) {
		this.winrate = winrate;
	}

	public void setPanrate(String panrate) {
		this.panrate = panrate;
	}

	public String getWinrate() {
		return winrate;
	}

	public String getPanrate() {
		return panrate;
	}

	public void setDraw(int draw) {
		this.draw = draw;
	}

	/**
	 * get, loss and lost are three distinct int fields; each setter writes only its own field.
	 */
	public void setGet(int get) {
		this.get = get;
	}

	public void setLoss(int loss) {
		this.loss = loss;
	}

	public void setLost(int lost) {
		this.lost = lost;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setWin(int win) {
		this.win = win;
	}

	public int getDraw() {
		return draw;
	}

	public int getGet() {
		return get;
	}

	public int getLoss() {
		return loss;
	}

	public int getLost() {
		return lost;
	}

	public int getWin() {
		return win;
	}

	public String getName() {
		return name;
	}
}
