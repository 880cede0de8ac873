/*
 * Describes a paid model offer: total, remain and isDisplay as text, an effective period and the
 * list of UserModePayType options. Each accessor reads or writes one field with no checks.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;

public class UserModePayBean extends DBaseEntity{
    private static final long serialVersionUID = 1L;
    private String total;
    private String remain;
    /**
     * Held as a String rather than a boolean, so callers decide display by comparing its text.
     */
    private String isDisplay;
    private String effectivePeriod;//有效期
    /**
     * Starts empty. setModelTypeVOList needs an ArrayList and replaces the list, possibly with
     * null. The getter returns the live list.
     */
    private ArrayList<UserModePayType> modelTypeVOList = new ArrayList<>();

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal() {
        return total;
    }

    public String getIsDisplay() {
        return isDisplay;
    }

    public void setEffectivePeriod(String effectivePeriod) {
        this.effectivePeriod = effectivePeriod;
    }

    public String getEffectivePeriod() {
        return effectivePeriod;
    }

    public void setModelTypeVOList(ArrayList<UserModePayType> modelTypeVOList) {
        this.modelTypeVOList = modelTypeVOList;
    }

    public ArrayList<UserModePayType> getModelTypeVOList() {
        return modelTypeVOList;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public String getRemain() {
        return remain;
    }
}
