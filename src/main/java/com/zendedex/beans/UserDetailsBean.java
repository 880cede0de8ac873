/*
 * Holds an expert's detail figures: the day's recommendation count, specialties, level and level
 * name, champion counts, hit rates and the reamrk text. Setters come first and getters after, each
 * a plain field access. The doc block gives 0 as every sample value, while seven of the ten fields
 * are String.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

public class UserDetailsBean extends DBaseEntity {
    /**
     * dayRecommend : 0  --当日推荐场次
     * goodPlay : 0  --擅长玩法
     * goodSclass : 0   --擅长赛事
     * level : 0   --等级
     * levelName : 0   --等级名称
     * monthChampionCount : 0  --月冠军次数
     * playWinRate : 0   --玩法命中率
     * reamrk : 0    --签名
     * sclassWinRate : 0  --赛事命中率
     * weekChampionCount : 0  --周冠军次数
     */

    private static final long serialVersionUID = 1L;

    /**
     * The recommendation count is a String here, while SearchExpertBean keeps dayRecommend as an
     * int. Parse it before doing arithmetic.
     */
    private String dayRecommend;
    private String goodPlay;
    private String goodSclass;
    private int level;
    private String levelName;
    private int monthChampionCount;
    /**
     * Both hit rates are text, so no range or format is checked on set.
     */
    private String playWinRate;
    /**
     * The field and both accessors use the spelling reamrk. A rename must change the field,
     * getter, setter and every caller together.
     */
    private String reamrk;
    private String sclassWinRate;
    private int weekChampionCount;

    public void setDayRecommend(String dayRecommend) {
        this.dayRecommend = dayRecommend;
    }

    public void setGoodPlay(String goodPlay) {
        this.goodPlay = goodPlay;
    }

    public void setGoodSclass(String goodSclass) {
        this.goodSclass = goodSclass;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMonthChampionCount(int monthChampionCount) {
        this.monthChampionCount = monthChampionCount;
    }

    public void setPlayWinRate(String playWinRate) {
        this.playWinRate = playWinRate;
    }

    public void setReamrk(String reamrk) {
        this.reamrk = reamrk;
    }

    public void setSclassWinRate(String sclassWinRate) {
        this.sclassWinRate = sclassWinRate;
    }

    public void setWeekChampionCount(int weekChampionCount) {
        this.weekChampionCount = weekChampionCount;
    }

    public String getDayRecommend() {
        return dayRecommend;
    }

    public String getGoodPlay() {
        return goodPlay;
    }

    public String getGoodSclass() {
        return goodSclass;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getMonthChampionCount() {
        return monthChampionCount;
    }

    public String getPlayWinRate() {
        return playWinRate;
    }

    public String getReamrk() {
        return reamrk;
    }

    public String getSclassWinRate() {
        return sclassWinRate;
    }

    public int getWeekChampionCount() {
        return weekChampionCount;
    }

    /**
     * The static accessor returns the constant 1L and reads no instance state, so it can be called
     * without an object.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
