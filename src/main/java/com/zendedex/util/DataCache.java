package com.zendedex.util;

import android.content.Context;

import com.zendedex.beans.ScoreBean;
import com.zendedex.utils.MatchDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事筛选的数据缓存：赛事列表来自MatchDataUtils，选中的赛事和分类保存在这里，全应用共用一份
 */
public class DataCache {

    private static DataCache mInstance;

    private final List<ScoreBean> selectedLeagues = new ArrayList<>();
    private final List<ScoreBean> selectedCategories = new ArrayList<>();

    private DataCache() {
    }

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
     * 选中的赛事，返回的是缓存中的列表本身
     */
    public List<ScoreBean> getSelectedLeagues() {
        return selectedLeagues;
    }

    /**
     * 选中的快速分类，返回的是缓存中的列表本身
     */
    public List<ScoreBean> getSelectedCategories() {
        return selectedCategories;
    }

    /**
     * 全选时的赛事，即全部赛事
     */
    public List<ScoreBean> getAllLeagueSelection() {
        return new ArrayList<>(getLeagues());
    }
}
