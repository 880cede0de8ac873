/*
 * Carries a user's tallies: goNum, loseNum, winNum and totalNum, plus groupunit, playType, type
 * and userId. It also holds win and profit rates as text and three lists: good plays, good sclass
 * and GQUserinfogroupTimeStatis entries. Accessors are plain. The lists start empty, and their
 * setters replace them whole.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class UserInfoBean extends DBaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * No relation among goNum, loseNum, winNum and totalNum is enforced. Each setter stores its
     * value on its own, so the total can disagree with the parts.
     */
    private int goNum;
    private int groupunit;
    private int loseNum;
    private int playType;
    private int totalNum;
    private int type;
    private int userId;
    private int winNum;
    /**
     * Declared as ArrayList rather than List, so setGroupTimeStatis accepts only an ArrayList. The
     * getter returns this same instance, so adding to it changes the bean.
     */
    private ArrayList<GQUserinfogroupTimeStatis> groupTimeStatis = new ArrayList<>();
    /**
     * Getters return the live lists, and a setter given null replaces the empty default with null.
     */
    private List<String> goodPlays=new ArrayList<>();
    private List<String> goodSclass=new ArrayList<>();
    /**
     * Both rates are strings, so no numeric range is checked here.
     */
    private String profitRate;
    private String winRate;

    public void setGoodSclass(List<String> goodSclass) {
        this.goodSclass = goodSclass;
    }

    public List<String> getGoodSclass() {
        return goodSclass;
    }

    public void setGoodPlays(List<String> goodPlays) {
        this.goodPlays = goodPlays;
    }

    public List<String> getGoodPlays() {
        return goodPlays;
    }

    public void setGroupTimeStatis(ArrayList<GQUserinfogroupTimeStatis> groupTimeStatis) {
        this.groupTimeStatis = groupTimeStatis;
    }

    public ArrayList<GQUserinfogroupTimeStatis> getGroupTimeStatis() {
        return groupTimeStatis;
    }

    public void setGoNum(int goNum) {
        this.goNum = goNum;
    }

    public void setGroupunit(int groupunit) {
        this.groupunit = groupunit;
    }

    public void setLoseNum(int loseNum) {
        this.loseNum = loseNum;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }

    public void setWinRate(String winRate) {
        this.winRate = winRate;
    }

    public String getWinRate() {
        return winRate;
    }

    public int getGoNum() {
        return goNum;
    }

    public int getGroupunit() {
        return groupunit;
    }

    public int getLoseNum() {
        return loseNum;
    }

    public int getPlayType() {
        return playType;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public int getWinNum() {
        return winNum;
    }

    public String getProfitRate() {
        return profitRate;
    }
}
