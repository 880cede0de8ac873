/*
 * Pairs a league id with a name. The only constructor takes both, so every instance starts with
 * them set, though the setters can change either later.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

public class LeagueBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;
	private int leagueId;
	private String Name_JS;
	
	public LeagueBean(int leagueId, String nameJS) {
		super();
		this.leagueId = leagueId;
		Name_JS = nameJS;
	}
	public int getLeagueId() {
		return leagueId;
	}
	public void setLeagueId(int leagueId) {
		this.leagueId = leagueId;
	}
	public String getName_JS() {
		return Name_JS;
	}
	public void setName_JS(String name_JS) {
		Name_JS = name_JS;
	}
	
}
