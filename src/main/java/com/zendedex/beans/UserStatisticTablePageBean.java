/*
 * Bundles the tables of one statistics view as seven lists of UserStatisticTableBean rows, kept
 * under the names dxPan, ouPan, yaPan, play, sclass, time and chuanGuan. Unlike
 * UserStatisticPageBean it has one combined play list, no per-handicap play lists and no month or
 * week groupings, but it has chuanGuanStatis, which that bean lacks. It holds no profile or
 * summary data, only the tables.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 各方数据统计
 *
 */
public class UserStatisticTablePageBean extends DBaseEntity {

    /**
     * Only Java serialization reads this exact name and type; changing the value makes previously
     * serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Each list starts empty rather than null, so a view with some tables missing still returns an
     * empty list for them. A setter given null replaces the list with null.
     */
    private List<UserStatisticTableBean> dxPanStatis = new ArrayList<UserStatisticTableBean>();
    private List<UserStatisticTableBean> ouPanStatis = new ArrayList<UserStatisticTableBean>();
    private List<UserStatisticTableBean> yaPanStatis = new ArrayList<UserStatisticTableBean>();
    private List<UserStatisticTableBean> playStatis = new ArrayList<UserStatisticTableBean>();
    private List<UserStatisticTableBean> sclassStatis = new ArrayList<UserStatisticTableBean>();
    private List<UserStatisticTableBean> timeStatis = new ArrayList<UserStatisticTableBean>();
    private List<UserStatisticTableBean> chuanGuanStatis = new ArrayList<UserStatisticTableBean>();

    /**
     * Getters return the stored list itself, not a copy.
     */
    public List<UserStatisticTableBean> getDxPanStatis() {
        return dxPanStatis;
    }

    public void setDxPanStatis(List<UserStatisticTableBean> dxPanStatis) {
        this.dxPanStatis = dxPanStatis;
    }

    public List<UserStatisticTableBean> getOuPanStatis() {
        return ouPanStatis;
    }

    public void setOuPanStatis(List<UserStatisticTableBean> ouPanStatis) {
        this.ouPanStatis = ouPanStatis;
    }

    public List<UserStatisticTableBean> getYaPanStatis() {
        return yaPanStatis;
    }

    public void setYaPanStatis(List<UserStatisticTableBean> yaPanStatis) {
        this.yaPanStatis = yaPanStatis;
    }

    public List<UserStatisticTableBean> getPlayStatis() {
        return playStatis;
    }

    public void setPlayStatis(List<UserStatisticTableBean> playStatis) {
        this.playStatis = playStatis;
    }

    public List<UserStatisticTableBean> getSclassStatis() {
        return sclassStatis;
    }

    public void setSclassStatis(List<UserStatisticTableBean> sclassStatis) {
        this.sclassStatis = sclassStatis;
    }

    public List<UserStatisticTableBean> getTimeStatis() {
        return timeStatis;
    }

    public void setTimeStatis(List<UserStatisticTableBean> timeStatis) {
        this.timeStatis = timeStatis;
    }

    public List<UserStatisticTableBean> getChuanGuanStatis() {
        return chuanGuanStatis;
    }

    public void setChuanGuanStatis(List<UserStatisticTableBean> chuanGuanStatis) {
        this.chuanGuanStatis = chuanGuanStatis;
    }

}
