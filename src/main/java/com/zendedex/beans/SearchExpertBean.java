/*
 * Holds one expert entry from a search: identity, level, the day's recommendation count,
 * specialties with their hit rates, a follow flag and a few counters. Every field has a plain
 * getter and setter with no checks. An unset int reads 0, a String null and the flag false.
 */
package com.zendedex.beans;

/**
 * 搜索专家
 */
public class SearchExpertBean {

    /**
     * The id is an int here, unlike UserCollectBean, which keeps its id as a String.
     */
    private int userid; // 用户ID
    private int level; // 等级
    private int dayRecommend; // 当日推荐场次
    private String nickName; // 用户名称
    private String avatar; // 头像地址
    private String levelName; // 等级名称
    private String goodSclass; // 擅长赛事
    /**
     * Hit rates are strings, so numeric comparison or sorting needs the caller to parse them
     * first. A null means the rate was never set.
     */
    private String sclassWinRate; // 赛事命中率
    private String goodPlay; // 擅长玩法
    private String playWinRate; // 玩法命中率
    /**
     * Defaults to false until setHasFocus is called.
     */
    private boolean hasFocus; // 是否关注
    private int red;
    private int fans;
    private String analystLabel;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getDayRecommend() {
        return dayRecommend;
    }

    public void setDayRecommend(int dayRecommend) {
        this.dayRecommend = dayRecommend;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getGoodSclass() {
        return goodSclass;
    }

    public void setGoodSclass(String goodSclass) {
        this.goodSclass = goodSclass;
    }

    public String getSclassWinRate() {
        return sclassWinRate;
    }

    public void setSclassWinRate(String sclassWinRate) {
        this.sclassWinRate = sclassWinRate;
    }

    public String getGoodPlay() {
        return goodPlay;
    }

    public void setGoodPlay(String goodPlay) {
        this.goodPlay = goodPlay;
    }

    public String getPlayWinRate() {
        return playWinRate;
    }

    public void setPlayWinRate(String playWinRate) {
        this.playWinRate = playWinRate;
    }

    /**
     * The boolean hasFocus gets a JavaBeans-style getter named isHasFocus. Renaming it changes the
     * property name that bean introspection reports.
     */
    public boolean isHasFocus() {
        return hasFocus;
    }

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public String getAnalystLabel() {
        return analystLabel;
    }

    public void setAnalystLabel(String analystLabel) {
        this.analystLabel = analystLabel;
    }
}
