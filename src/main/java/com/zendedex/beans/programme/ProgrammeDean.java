/*
 * Wraps a list of ranking-style recommendation entries, carried as a DBaseEntity.
 */
package com.zendedex.beans.programme;

import com.zendedex.library.entity.DBaseEntity;

import java.util.ArrayList;

/**
 * 高手方案
 */
public class ProgrammeDean extends DBaseEntity {
private static final long serialVersionUID = 1L;
    /**
     * Starts as an empty list, so getRankingRecommend is not null unless a caller passes null to
     * the setter.
     */
    private ArrayList<RankingRecommend> rankingRecommend = new ArrayList<RankingRecommend>();

    public ArrayList<RankingRecommend> getRankingRecommend() {
        return rankingRecommend;
    }

    public void setRankingRecommend(ArrayList<RankingRecommend> rankingRecommend) {
        this.rankingRecommend = rankingRecommend;
    }
}
