/*
 * One guessable match with the odds lists for each play and the user's current pick. The pick is
 * spread over play, choice and nine spf/rq/dx value slots. getPlaySingle, getChoiceSingleStr,
 * getChoiceStr and getTeam all branch on play and read those slots, so the slots for the chosen
 * play must be filled before any of them is called.
 */
package com.zendedex.beans.guess;

import com.zendedex.beans.OddsBean;
import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜球-比赛。spf、rq、dx是各公司的胜平负、让球、大小球赔率；spf1-3、rq1-3、dx1-3是用户选中那一行的
 * 上盘/盘口(平局)/下盘值；play是玩法（SPF、RQ、DX），choice是选项（3主胜/大，1平，0客胜/小）。
 */
public class GQGuessMatchBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	private String sid;  //比赛id
	private String sort;  //场次编号
	private String league;  //联赛名
	private String leagueId;
	private String leagueColor;  //联赛颜色，如#d24747
	private String matchtime;  //比赛时间，毫秒
	private String hometeam;
	private String hometeamid;
	private String guestteam;
	private String guestteamid;
	/**
	 * The three odds lists start empty, so a play without odds gives an empty list rather than
	 * null.
	 */
	private List<OddsBean> spf = new ArrayList<OddsBean>();  //胜平负赔率
	private List<OddsBean> rq = new ArrayList<OddsBean>();  //让球赔率
	private List<OddsBean> dx = new ArrayList<OddsBean>();  //大小球赔率
	private String spfcompany;  //选中的胜平负公司
	private String rqcompany;  //选中的让球公司
	private String dxcompany;  //选中的大小球公司
	/**
	 * The nine slots are plain strings set one at a time. The helpers below read slot 1 for choice
	 * 3, slot 2 for the draw or the line, and slot 3 for choice 0.
	 */
	private String spf1;
	private String spf2;
	private String spf3;
	private String rq1;
	private String rq2;
	private String rq3;
	private String dx1;
	private String dx2;
	private String dx3;
	private String play;  //玩法：SPF、RQ、DX
	private String choice;  //选项：3、1、0
	/**
	 * Three independent booleans, so more than one can be true at once; nothing in this class ties
	 * them to choice.
	 */
	private boolean choiceS;  //选了主胜
	private boolean choiceP;  //选了平局
	private boolean choiceF;  //选了客胜

	public String getSid() {
		return sid;
	}

	public String getSort() {
		return sort;
	}

	public String getLeague() {
		return league;
	}

	public String getLeagueId() {
		return leagueId;
	}

	public String getLeagueColor() {
		return leagueColor;
	}

	public String getMatchtime() {
		return matchtime;
	}

	public String getHometeam() {
		return hometeam;
	}

	public String getHometeamid() {
		return hometeamid;
	}

	public String getGuestteam() {
		return guestteam;
	}

	public String getGuestteamid() {
		return guestteamid;
	}

	public List<OddsBean> getSpf() {
		return spf;
	}

	public List<OddsBean> getRq() {
		return rq;
	}

	public List<OddsBean> getDx() {
		return dx;
	}

	public String getSpfcompany() {
		return spfcompany;
	}

	public String getRqcompany() {
		return rqcompany;
	}

	public String getDxcompany() {
		return dxcompany;
	}

	public String getSpf1() {
		return spf1;
	}

	public void setSpf1(String spf1) {
		this.spf1 = spf1;
	}

	public String getSpf2() {
		return spf2;
	}

	public void setSpf2(String spf2) {
		this.spf2 = spf2;
	}

	public String getSpf3() {
		return spf3;
	}

	public void setSpf3(String spf3) {
		this.spf3 = spf3;
	}

	public String getRq1() {
		return rq1;
	}

	public void setRq1(String rq1) {
		this.rq1 = rq1;
	}

	public String getRq2() {
		return rq2;
	}

	public void setRq2(String rq2) {
		this.rq2 = rq2;
	}

	public String getRq3() {
		return rq3;
	}

	public void setRq3(String rq3) {
		this.rq3 = rq3;
	}

	public String getDx1() {
		return dx1;
	}

	public void setDx1(String dx1) {
		this.dx1 = dx1;
	}

	public String getDx2() {
		return dx2;
	}

	public void setDx2(String dx2) {
		this.dx2 = dx2;
	}

	public String getDx3() {
		return dx3;
	}

	public void setDx3(String dx3) {
		this.dx3 = dx3;
	}

	public String getPlay() {
		return play;
	}

	public String getChoice() {
		return choice;
	}

	public void setChoice(String choice) {
		this.choice = choice;
	}

	public boolean isChoiceS() {
		return choiceS;
	}

	public void setChoiceS(boolean choiceS) {
		this.choiceS = choiceS;
	}

	public boolean isChoiceP() {
		return choiceP;
	}

	public void setChoiceP(boolean choiceP) {
		this.choiceP = choiceP;
	}

	public boolean isChoiceF() {
		return choiceF;
	}

	public void setChoiceF(boolean choiceF) {
		this.choiceF = choiceF;
	}

	/**
	 * 发布时提交的参数名：SPF为spf，RQ为ya，DX为dx
	 */
	public String getPlaySingle() {
		// Only SPF and RQ are checked, so any other play, including null, maps to dx.
		if ("SPF".equals(play)) {
			return "spf";
		} else if ("RQ".equals(play)) {
			return "ya";
		}
		return "dx";
	}

	/**
	 * 选中那一行赔率，格式[上盘,'盘口',下盘]，如[0.9,'2.5',0.95]
	 */
	public String getChoiceSingleStr() {
		// For example, play DX with dx1 0.9, dx2 2.5 and dx3 0.95 gives [0.9,'2.5',0.95], with
		// only the middle value quoted. An unknown or null play falls through to the DX slots, and
		// unset slots print as null.
		if ("SPF".equals(play)) {
			return "[" + spf1 + ",'" + spf2 + "'," + spf3 + "]";
		} else if ("RQ".equals(play)) {
			return "[" + rq1 + ",'" + rq2 + "'," + rq3 + "]";
		}
		return "[" + dx1 + ",'" + dx2 + "'," + dx3 + "]";
	}

	/**
	 * 所选选项的赔率；胜平负的平局赔率在spf2，让球、大小球只有3和0两个选项。没有选择时为空串
	 */
	public String getChoiceStr() {
		// Unlike getChoiceSingleStr, an unknown play gives an empty string here. For example, play
		// RQ with choice 0 and rq3 0.88 returns 0.88, while choice 1 under RQ returns empty
		// because only 3 and 0 exist there. Calling equals on the literal keeps a null choice from
		// throwing.
		if ("SPF".equals(play)) {
			return "3".equals(choice) ? spf1 : "1".equals(choice) ? spf2 : "0".equals(choice) ? spf3 : "";
		} else if ("RQ".equals(play)) {
			return "3".equals(choice) ? rq1 : "0".equals(choice) ? rq3 : "";
		} else if ("DX".equals(play)) {
			return "3".equals(choice) ? dx1 : "0".equals(choice) ? dx3 : "";
		}
		return "";
	}

	/**
	 * 所选选项的说明，如“主胜”、“主 -0.5”、“大 2.5”
	 */
	public String getTeam() {
		// SPF returns a fixed label. RQ and DX append the middle slot after a space, so play RQ,
		// choice 0, rq2 0.5 gives 客 0.5. Any other play or choice returns an empty string.
		if ("SPF".equals(play)) {
			return "3".equals(choice) ? "主胜" : "1".equals(choice) ? "平局" : "0".equals(choice) ? "客胜" : "";
		} else if ("RQ".equals(play)) {
			return "3".equals(choice) ? "主 " + rq2 : "0".equals(choice) ? "客 " + rq2 : "";
		} else if ("DX".equals(play)) {
			return "3".equals(choice) ? "大 " + dx2 : "0".equals(choice) ? "小 " + dx2 : "";
		}
		return "";
	}
}
