/*
 * Carries one match as shown in an index listing: team names and ids, order strings, location,
 * league name, kickoff time and three title strings, plus three IndexMatchHandicapBean objects for
 * separate odds markets. Each field has a plain getter and setter. Nothing has a starting value,
 * so strings and the handicap objects are null, and ids and MatchTime are 0, until their setters
 * run.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

public class IndexMatchBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;
    private String Guest_Order;
    private String GuestTeam;
    private int GuestTeamID;
    private String Home_Order;
    private int HomeTeamID;
    private String Location;
    private String Name_JS;
    /**
     * MatchTime is a long, while the order fields and titles are text; the shown code converts
     * none of them.
     */
    private long MatchTime;
    private int match_id;
    private String on_index_title;
    private String on_index_title_basic;
    private String on_index_title_odds;
    /**
     * All three markets share the IndexMatchHandicapBean type, so which of its fields carry
     * meaning depends on which of these three slots holds it.
     */
    private IndexMatchHandicapBean spf;                    //胜平负
	private IndexMatchHandicapBean ya;                    //亚盘
	private IndexMatchHandicapBean dx;                   //大小球
	private String HomeTeam;
	
	public String getGuestTeam() {
		return GuestTeam;
	}

	/**
	 * The field keeps its capitalised name and the parameter is lower camel case, so the
	 * assignment needs no this prefix; renaming the parameter to match would silently assign it to
	 * itself.
	 */
	public void setGuestTeam(String guestTeam) {
		GuestTeam = guestTeam;
	}

	public String getOn_index_title_basic() {
		return on_index_title_basic;
	}

	public void setOn_index_title_basic(String on_index_title_basic) {
		this.on_index_title_basic = on_index_title_basic;
	}

	public String getName_JS() {
		return Name_JS;
	}

	public void setName_JS(String name_JS) {
		Name_JS = name_JS;
	}

	public int getMatch_id() {
		return match_id;
	}

	public void setMatch_id(int match_id) {
		this.match_id = match_id;
	}

	public String getHomeTeam() {
		return HomeTeam;
	}

	public void setHomeTeam(String homeTeam) {
		HomeTeam = homeTeam;
	}

	public String getLocation() {
		return Location;
	}

	public void setLocation(String location) {
		Location = location;
	}

	public String getGuest_Order() {
		return Guest_Order;
	}

	public void setGuest_Order(String guest_Order) {
		Guest_Order = guest_Order;
	}

	/**
	 * Returns the raw long with no unit conversion; 0 when never set.
	 */
	public long getMatchTime() {
		return MatchTime;
	}

	public void setMatchTime(long matchTime) {
		MatchTime = matchTime;
	}

	public String getOn_index_title() {
		return on_index_title;
	}

	public void setOn_index_title(String on_index_title) {
		this.on_index_title = on_index_title;
	}

	public int getGuestTeamID() {
		return GuestTeamID;
	}

	public void setGuestTeamID(int guestTeamID) {
		GuestTeamID = guestTeamID;
	}

	public String getHome_Order() {
		return Home_Order;
	}

	public void setHome_Order(String home_Order) {
		Home_Order = home_Order;
	}

	public int getHomeTeamID() {
		return HomeTeamID;
	}

	public void setHomeTeamID(int homeTeamID) {
		HomeTeamID = homeTeamID;
	}

	public String getOn_index_title_odds() {
		return on_index_title_odds;
	}

	public void setOn_index_title_odds(String on_index_title_odds) {
		this.on_index_title_odds = on_index_title_odds;
	}

	/**
	 * Returns null until setSpf is called, since the field has no starting value; the same holds
	 * for getYa and getDx.
	 */
	public IndexMatchHandicapBean getSpf() {
		return spf;
	}

	public void setSpf(IndexMatchHandicapBean spf) {
		this.spf = spf;
	}

	public IndexMatchHandicapBean getYa() {
		return ya;
	}

	public void setYa(IndexMatchHandicapBean ya) {
		this.ya = ya;
	}

	public IndexMatchHandicapBean getDx() {
		return dx;
	}

	public void setDx(IndexMatchHandicapBean dx) {
		this.dx = dx;
	}

}
