/*
 * Holds no data itself: it is a process-wide singleton whose getters read the league list, the
 * selected league ids and the selected category indexes from the MatchDataUtils singleton.
 */
package com.zendedex.util;

import android.content.Context;

import com.zendedex.beans.ScoreBean;
import com.zendedex.utils.MatchDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事筛选的数据缓存：赛事列表和选中项都是MatchDataUtils中的那一份(选中的赛事为LeagueId，选中的分类为位置)，全应用共用
 */
public class DataCache {

    private static DataCache mInstance;

    private DataCache() {
    }

    /**
     * synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized DataCache getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DataCache();
        }
        return mInstance;
    }

    /**
     * 当前赛程中的全部赛事，每个赛事一项
     */
    public List<ScoreBean> getLeagues() {
        return MatchDataUtils.getInstance().getLeagueFilterData();
    }

    /**
     * 选中赛事的LeagueId，返回的是缓存中的列表本身
     */
    public List<String> getSelectedLeagues() {
        return MatchDataUtils.getInstance().getSelectLeagueIds();
    }

    /**
     * 选中的快速分类位置("0"-"2")，返回的是缓存中的列表本身
     */
    public List<String> getSelectedCategories() {
        return MatchDataUtils.getInstance().getSelectQuickIndex();
    }

    /**
     * 全选时的赛事，即全部赛事的LeagueId
     */
    public List<String> getAllLeagueSelection() {
        // Copied into a new list, so a caller can change the result without altering the cached id
        // list.
        return new ArrayList<>(MatchDataUtils.getInstance().getAllLeagueIds());
    }
}
