/*
 * Holds four ranking values (historyRed, monthRank, red and weekRank), all as strings with plain
 * getters and setters. Callers must parse any number they need and must handle null for values
 * that were never set.
 */
package com.zendedex.beans.experts;

import com.zendedex.library.entity.DBaseEntity;

public class Rank extends DBaseEntity {
    private String historyRed;
    private String monthRank;
    private String red;
    private String weekRank;

    public String getHistoryRed() {
        return historyRed;
    }

    public void setHistoryRed(String historyRed) {
        this.historyRed = historyRed;
    }

    public String getMonthRank() {
        return monthRank;
    }

    public void setMonthRank(String monthRank) {
        this.monthRank = monthRank;
    }

    public String getRed() {
        return red;
    }

    public void setRed(String red) {
        this.red = red;
    }

    public String getWeekRank() {
        return weekRank;
    }

    public void setWeekRank(String weekRank) {
        this.weekRank = weekRank;
    }
}
