/*
 * Holds a user's weekly and monthly money figures, each with an amount, an end string and a
 * current flag, plus created, nickname, userId and extension2. Each accessor reads or writes one
 * field, so week and month values stay independent. Nothing checks the end values against the
 * current flags.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

public class UserPayBean extends DBaseEntity {
    /**
     * created : 0
     * extension2 : 0
     * monthCurrent : true
     * monthEnd : 0
     * monthMoney : 0
     * nickname : 0
     * userId : 0
     * weekCurrent : true
     * weekEnd : 0
     * weekMoney : 0
     */


    private long created;
    /**
     * This class attaches no meaning to extension2 and passes it through as text.
     */
    private String extension2;
    private boolean monthCurrent;
    private String monthEnd;
    /**
     * Amounts are ints, so no fractional value can be stored, and the setters keep negatives
     * unchanged.
     */
    private int monthMoney;
    private String nickname;
    /**
     * userId is a long here, while SearchExpertBean uses an int userid and UserInfoBean an int
     * userId.
     */
    private long userId;
    private boolean weekCurrent;
    private String weekEnd;
    private int weekMoney;

    /**
     * The getter and setter for monthCurrent do not touch weekCurrent. Both flags can be true, or
     * both false, at once.
     */
    public boolean isMonthCurrent() {
        return monthCurrent;
    }

    public boolean isWeekCurrent() {
        return weekCurrent;
    }

    public void setMonthCurrent(boolean monthCurrent) {
        this.monthCurrent = monthCurrent;
    }

    public void setMonthEnd(String monthEnd) {
        this.monthEnd = monthEnd;
    }

    public void setMonthMoney(int monthMoney) {
        this.monthMoney = monthMoney;
    }

    public void setWeekCurrent(boolean weekCurrent) {
        this.weekCurrent = weekCurrent;
    }

    public void setWeekEnd(String weekEnd) {
        this.weekEnd = weekEnd;
    }

    public void setWeekMoney(int weekMoney) {
        this.weekMoney = weekMoney;
    }

    public int getMonthMoney() {
        return monthMoney;
    }

    public int getWeekMoney() {
        return weekMoney;
    }

    public String getMonthEnd() {
        return monthEnd;
    }

    public String getWeekEnd() {
        return weekEnd;
    }

    /**
     * created is a long, and this class does not convert it to any date form.
     */
    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getExtension2() {
        return extension2;
    }

    public void setExtension2(String extension2) {
        this.extension2 = extension2;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
