/*
 * Keeps one shared holder that turns a list of MatchBean items into ScoreBean copies grouped by
 * league id, then hands out league summaries and filtered match lists. setScoreData must run
 * first: it rebuilds mScoreData, and loadLeague then resets every derived map and list from it.
 * getLeagueFilterData builds one summary bean per league from mLeagueMap. dealLeagueFilterData
 * returns MatchBean copies of the stored matches whose league id is in selectLeagueIds. The
 * getters return the live lists, so a caller that edits selectLeagueIds changes what
 * dealLeagueFilterData keeps.
 */
package com.zendedex.utils;

import com.zendedex.beans.MatchBean;
import com.zendedex.beans.ScoreBean;
import com.zendedex.library.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 赛事数据工具类,获取赛事下一些数据
 */
public class MatchDataUtils {
    private static MatchDataUtils mInstance;

    /**
     * The instance is created on the first call, and later calls return the same object, so all
     * callers share its lists.
     */
    public static MatchDataUtils getInstance() {
        if (mInstance == null) {
            mInstance = new MatchDataUtils();
        }
        return mInstance;
    }


    /**
     * Returns the field itself, not a copy. Each setScoreData call clears and refills it, so any
     * selection a caller made goes back to all leagues.
     */
    public List<String> getSelectLeagueIds() {
        return selectLeagueIds;
    }


    public List<String> getSelectQuickIndex() {
        return selectQuickIndex;
    }

    public List<String> getAllLeagueIds() {
        return allLeagueIds;
    }

    //筛选项
    private HashMap<String, List<ScoreBean>> mLeagueMap;
    private List<String> selectLeagueIds;//默认选中的赛事lgids
    private List<String> selectQuickIndex;//默认选中的快速索引项
    private List<String> allLeagueIds;//所有的赛事lgids

    //保存赛程或赛果后的正常数据，对数据进行赛事ID筛选
    private MatchDataUtils() {
        mLeagueMap = new HashMap<>();
        selectLeagueIds = new ArrayList<>();
        selectQuickIndex = new ArrayList<>();
        allLeagueIds = new ArrayList<>();
        mScoreData = new ArrayList<>();
        mAbsScoreData = new ArrayList<>();
    }

    /**
     * Copies built from the last setScoreData input, in input order; loadLeague copies them into
     * mAbsScoreData.
     */
    private ArrayList<ScoreBean> mScoreData;
    private List<ScoreBean> mAbsScoreData;

    /**
     * 设置赛事信息资料数据
     *
     * @param data
     */
    public void setScoreData(List<MatchBean> data) {
        // Replaces the earlier data rather than adding to it. The constructor order here is guest
        // team, schedule id, league, league id, home team, match time.
        mScoreData.clear();
        for (MatchBean item : data) {
            mScoreData.add(new ScoreBean(item.getGuestTeam(), item.getScheduleID(), item.getLeague(), item.getLeagueId(), item.getHomeTeam(), item.getMatchTime()));
        }
        // Must follow the refill so the grouping and selection match the new data.
        loadLeague();
    }

    //整理赛果赛程赛事信息
    private void loadLeague() {
        // Everything derived is cleared first, so leagues from an earlier data set don't linger.
        mAbsScoreData.clear();
        mLeagueMap.clear();
        allLeagueIds.clear();
        selectLeagueIds.clear();
        selectQuickIndex.clear();
        for (int i = 0, length = mScoreData.size(); i < length; i++) {
            ScoreBean item = mScoreData.get(i);
            String keyId = item.getLeagueId();
            // Each match joins its league's list, and a league id seen for the first time is also
            // appended to allLeagueIds, so that list holds each id once in first-seen order.
            // Example: ids A, B, A give A=[1st, 3rd], B=[2nd] and allLeagueIds [A, B].
            if (mLeagueMap.containsKey(keyId)) {
                mLeagueMap.get(keyId).add(item);
            } else {
                List<ScoreBean> list = new ArrayList<>();
                list.add(item);
                mLeagueMap.put(keyId, list);
                allLeagueIds.add(keyId);
            }
        }
        // Starts with every league selected.
        selectLeagueIds.addAll(allLeagueIds);
        mAbsScoreData.addAll(mScoreData);
    }

    //获取筛选项数据
    public List<ScoreBean> getLeagueFilterData() {
        // Result order follows HashMap iteration, not the order in allLeagueIds.
        List<ScoreBean> list = new ArrayList<>();
        if (mLeagueMap.size() > 0) {
            Iterator iter = mLeagueMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                List<ScoreBean> val = (List<ScoreBean>) entry.getValue();
                if (!ListUtils.isEmpty(val)) {
                    ScoreBean first = val.get(0);
                    ScoreBean base = new ScoreBean(first.getGuestteam(), first.getMid(), first.getLeague(), first.getLeagueId(), first.getHometeam(), first.getMatchTime());
                    // Shortens the name on a copy of the league's first bean, e.g. "ABCDEF" to
                    // "ABCD". Names under 4 characters stay as they are. The bean in
                    // mAbsScoreData keeps its full name.
                    base.setLeague(base.getLeague().length() < 4 ? base.getLeague() : base.getLeague().substring(0, 4));
                    // The count is the number of matches in that league, e.g. 2 for league A in
                    // the example above.
                    base.setLeagueSumCount(val.size());
                    list.add(base);
                }
            }
        }
        return list;
    }

    /**
     * Keeps mAbsScoreData order. This MatchBean constructor takes match time before home team, the
     * reverse of the ScoreBean order. contains scans selectLeagueIds once for each match.
     */
    public List<MatchBean> dealLeagueFilterData() {
        List<MatchBean> list = new ArrayList<>();
        for (ScoreBean item : mAbsScoreData) {
            if (selectLeagueIds.contains(item.getLeagueId())) {
                list.add(new MatchBean(item.getGuestteam(), item.getMid(), item.getLeague(), item.getLeagueId(), item.getMatchTime(), item.getHometeam()));
            }
        }
        return list;
    }
}
