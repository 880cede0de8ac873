/*
 * Declares fields with defaults but no methods and no base class, unlike the index beans that
 * extend DBaseEntity. hgtype starts at 1, while the field of the same name in IndexAdnormalBean
 * starts at 0. sid is a String here but a long there, and the result fields are ints rather than
 * strings.
 */
package com.zendedex.beans;

public class IndexPlateDishBean {
    private int continious;
    private int ddresult;
    private int dresult;
    private String guestteam = "";
    private int guestteamid;
    private int hgtype = 1;
    private int historymostresult;
    private String hometeam = "";
    private int hometeamid;
    private String league = "";
    private int llresult;
    private int lresult;
    private String maxname = "";
    private int mostresult;
    private String mtime = "";
    private String name = "";
    private int oddstype;
    private int probabilitype;
    private int rank;
    private String result = "";
    private String sid = "";
    private String sort = "";
    private int teamid;
    private String teamname = "";
    private int type;
    private int wresult;
    private int wwresult;
}
