/*
 * Gathers the data for a user's statistics page in one object. It holds the profile as a nested
 * UserStatisticBean, the best play type and league, recent results, per-period profit rows and
 * eleven tables of UserStatisticTableBean rows split by league, play, handicap kind and time
 * grouping. Several fields repeat ones on UserStatisticBean (avgweeknum, goodplay, goodsclass,
 * nearten, totalrate), so the same figure can be reached here or through userinfo, and nothing
 * here keeps the two in step. All eleven tables share one row type, so a list is told apart only
 * by the field it is stored in.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户统计
 *
 */
public class UserStatisticPageBean extends DBaseEntity {

    /**
     * Only Java serialization reads this exact name and type; changing the value makes previously
     * serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a string; nothing in this class converts it to a number.
     */
    private String avgweeknum;

    private UserStatisticAdeptBean goodplay;// 近期擅长玩法
    private UserStatisticAdeptBean goodsclass;// 近期擅长联赛

    /**
     * Holds the nested profile bean, not the string that UserStatisticBean uses for its own
     * userinfo field. It stays null until set.
     */
    private UserStatisticBean userinfo;
    /**
     * Null until set; only the lists below start out as objects.
     */
    private String[] nearten;// 近期十场情况
    /**
     * Every list starts as an empty ArrayList, so a page that fills only some tables still returns
     * empty lists, not null, for the rest. Passing null to a setter undoes that.
     */
    private List<UserStatisticProfitBean> totalrate = new ArrayList<UserStatisticProfitBean>();
    private List<UserStatisticTableBean> sclassStatis = new ArrayList<UserStatisticTableBean>();
    /**
     * The play and handicap lists come in name pairs (playYa/yaPan, playOu/ouPan, playDx/dxPan)
     * but are separate lists, and nothing here links rows in one to rows in the other.
     */
    private List<UserStatisticTableBean> playAllStatis = new ArrayList<UserStatisticTableBean>();
    private List<UserStatisticTableBean> playYaStatis = new ArrayList<UserStatisticTableBean>();
    private List<UserStatisticTableBean> yaPanStatis = new ArrayList<UserStatisticTableBean>();
    private List<UserStatisticTableBean> playOuStatis = new ArrayList<UserStatisticTableBean>();
    private List<UserStatisticTableBean> ouPanStatis = new ArrayList<UserStatisticTableBean>();
    private List<UserStatisticTableBean> playDxStatis = new ArrayList<UserStatisticTableBean>();
    private List<UserStatisticTableBean> dxPanStatis = new ArrayList<UserStatisticTableBean>();
    /**
     * timeStatis and the two group-time lists are independent; nothing here derives the month or
     * week grouping from timeStatis.
     */
    private List<UserStatisticTableBean> timeStatis = new ArrayList<UserStatisticTableBean>();
    private List<UserStatisticTableBean> groupTimeMonthStatis = new ArrayList<UserStatisticTableBean>();
    private List<UserStatisticTableBean> groupTimeWeekStatis = new ArrayList<UserStatisticTableBean>();

    public String getAvgweeknum() {
        return avgweeknum;
    }


    public void setAvgweeknum(String avgweeknum) {
        this.avgweeknum = avgweeknum;
    }


    public UserStatisticAdeptBean getGoodplay() {
        return goodplay;
    }


    public void setGoodplay(UserStatisticAdeptBean goodplay) {
        this.goodplay = goodplay;
    }


    public UserStatisticAdeptBean getGoodsclass() {
        return goodsclass;
    }


    public void setGoodsclass(UserStatisticAdeptBean goodsclass) {
        this.goodsclass = goodsclass;
    }


    public UserStatisticBean getUserinfo() {
        return userinfo;
    }


    public void setUserinfo(UserStatisticBean userinfo) {
        this.userinfo = userinfo;
    }


    public List<UserStatisticProfitBean> getTotalrate() {
        return totalrate;
    }


    public void setTotalrate(List<UserStatisticProfitBean> totalrate) {
        this.totalrate = totalrate;
    }


    public String[] getNearten() {
        return nearten;
    }


    public void setNearten(String[] nearten) {
        this.nearten = nearten;
    }


    /**
     * Getters hand out the live list and setters keep the caller's list itself, so changes made
     * through either reference are seen by both.
     */
    public List<UserStatisticTableBean> getSclassStatis() {
        return sclassStatis;
    }

    public void setSclassStatis(List<UserStatisticTableBean> sclassStatis) {
        this.sclassStatis = sclassStatis;
    }

    public List<UserStatisticTableBean> getPlayAllStatis() {
        return playAllStatis;
    }

    public void setPlayAllStatis(List<UserStatisticTableBean> playAllStatis) {
        this.playAllStatis = playAllStatis;
    }

    public List<UserStatisticTableBean> getPlayYaStatis() {
        return playYaStatis;
    }

    public void setPlayYaStatis(List<UserStatisticTableBean> playYaStatis) {
        this.playYaStatis = playYaStatis;
    }

    public List<UserStatisticTableBean> getYaPanStatis() {
        return yaPanStatis;
    }

    public void setYaPanStatis(List<UserStatisticTableBean> yaPanStatis) {
        this.yaPanStatis = yaPanStatis;
    }

    public List<UserStatisticTableBean> getOuPanStatis() {
        return ouPanStatis;
    }

    public void setOuPanStatis(List<UserStatisticTableBean> ouPanStatis) {
        this.ouPanStatis = ouPanStatis;
    }

    public List<UserStatisticTableBean> getPlayDxStatis() {
        return playDxStatis;
    }

    public void setPlayDxStatis(List<UserStatisticTableBean> playDxStatis) {
        this.playDxStatis = playDxStatis;
    }

    public List<UserStatisticTableBean> getDxPanStatis() {
        return dxPanStatis;
    }

    public void setDxPanStatis(List<UserStatisticTableBean> dxPanStatis) {
        this.dxPanStatis = dxPanStatis;
    }

    public List<UserStatisticTableBean> getTimeStatis() {
        return timeStatis;
    }

    public void setTimeStatis(List<UserStatisticTableBean> timeStatis) {
        this.timeStatis = timeStatis;
    }

    public List<UserStatisticTableBean> getPlayOuStatis() {
        return playOuStatis;
    }

    public void setPlayOuStatis(List<UserStatisticTableBean> playOuStatis) {
        this.playOuStatis = playOuStatis;
    }

    public List<UserStatisticTableBean> getGroupTimeMonthStatis() {
        return groupTimeMonthStatis;
    }

    public void setGroupTimeMonthStatis(List<UserStatisticTableBean> groupTimeMonthStatis) {
        this.groupTimeMonthStatis = groupTimeMonthStatis;
    }

    public List<UserStatisticTableBean> getGroupTimeWeekStatis() {
        return groupTimeWeekStatis;
    }

    public void setGroupTimeWeekStatis(List<UserStatisticTableBean> groupTimeWeekStatis) {
        this.groupTimeWeekStatis = groupTimeWeekStatis;
    }
}
