/*
 * Groups an analyst's placements for three periods. Each period is a RankBean with one placement
 * per ranking.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 分析师榜单排名：周榜、月榜、总榜
 */
public class AnalysisRankBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * A period that is never assigned stays null, so check it before reading casua or casuatwo.
     */
    private RankBean week;
    private RankBean month;
    private RankBean all;

    public RankBean getWeek() {
        return week;
    }

    public RankBean getMonth() {
        return month;
    }

    public RankBean getAll() {
        return all;
    }

    /**
     * 一个榜单上的名次，没有上榜为空
     */
    public static class RankBean extends DBaseEntity {

        private static final long serialVersionUID = 1L;

        private String casua;     //盈利榜名次
        private String casuatwo;  //胜率榜名次

        public String getCasua() {
            return casua;
        }

        public String getCasuatwo() {
            return casuatwo;
        }
    }
}
