/*
 * Lets the user choose which leagues to show, using a grid of every league (mAdapter) and a grid
 * of three quick groups (mQuickAdapter). initData seeds both adapters' selections from the
 * MatchDataUtils singleton, and the user then edits only the adapters' collections. A tap on a
 * quick group reaches mHandler as message 1, which rebuilds the league selection from the chosen
 * groups. onCheck and onUnCheck select all or no leagues and clear the groups. The right button
 * writes both selections back to the singleton and returns RESULT_OK, while the left button leaves
 * without saving.
 */
package com.zendedex.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;

import com.zendedex.R;
import com.zendedex.adapter.GQLeagueFilterAdapter;
import com.zendedex.adapter.GQLeagueQuickFilterAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.ScoreBean;
import com.zendedex.ui.MGridView;
import com.zendedex.utils.MatchDataUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description：赛事筛选页面
 */

public class GQMatchFilterActivity extends BaseActivity {

    /**
     * League names for quick index "0". They are matched by exact string equality against
     * ScoreBean.getLeague(), so a name with no matching bean selects nothing.
     */
    private static final String[] VALUE_1 = new String[]{"英超", "西甲", "德甲", "意甲", "法甲"};
    /**
     * Names for quick index "1" (21 entries).
     */
    private static final String[] VALUE_2 = new String[]{"中超", "日职联", "日职乙", "澳洲甲", "韩K联", "阿甲", "巴西甲", "美职业", "墨西联",
            "英冠", "德乙", "葡超", "苏超", "荷甲", "荷乙", "瑞典超", "挪超", "芬超", "俄超", "丹麦超", "土超"};
    /**
     * Names for quick index "2" (24 entries).
     */
    private static final String[] VALUE_3 = new String[]{"世界杯", "欧洲杯", "欧洲预选", "亚洲预选", "南美预选", "北美预选", "非洲预选",
            "欧冠杯", "欧罗巴杯", "超霸杯", "世俱杯", "中超杯", "英足总杯", "英联杯", "英锦赛", "日联杯", "日皇杯", "亚洲杯", "亚冠杯",
            "美洲杯", "自由杯", "南球杯", "美金杯", "女世界杯"};

    private GridView gvFilter;
    private MGridView mgvQuick;

    private GQLeagueFilterAdapter mAdapter;
    private GQLeagueQuickFilterAdapter mQuickAdapter;

    /**
     * Gives the league name and id pairs that the handler uses to turn group names into ids.
     */
    private List<ScoreBean> mScoreBeen;//所有联赛数据
    /**
     * The order of these beans sets the quick indexes: position 0, 1 and 2 pair with VALUE_1,
     * VALUE_2 and VALUE_3 in the handler.
     */
    private List<ScoreBean> mQuickBeen = new ArrayList<>();//快速赛事

    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // Only message 1 is acted on; the quick adapter is given this handler in initData.
            if (msg.what == 1) {
                // The old league selection is dropped first, so any manual picks are lost whenever
                // the quick groups change.
                mAdapter.getSelectIds().clear();
                List<String> select = new ArrayList<>();//当前快速筛选下所有联赛
                // Indexes are compared as the strings "0", "1" and "2". For example, {"0","2"}
                // gives a list of 5 + 24 = 29 names.
                for (Object index : mQuickAdapter.getSelectIndexs()) {
                    if ("0".equals(index)) {
                        select.addAll(Arrays.asList(VALUE_1));
                    } else if ("1".equals(index)) {
                        select.addAll(Arrays.asList(VALUE_2));
                    } else if ("2".equals(index)) {
                        select.addAll(Arrays.asList(VALUE_3));
                    }
                }

                // Each bean whose league name is in the list adds its id, so a league present
                // under several beans adds an id for each.
                for (ScoreBean scoreBean : mScoreBeen) {
                    String leagueName = scoreBean.getLeague();
                    if (select.contains(leagueName)) {
                        mAdapter.getSelectIds().add(scoreBean.getLeagueId());
                    }
                }

                mAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void initView() {
        mgvQuick = (MGridView) getView(R.id.mgv_quick);
        gvFilter = (GridView) getView(R.id.gv_filter);
    }

    @Override
    protected void initData() {
        // The full league list backs the league grid and also feeds the quick-group mapping.
        mScoreBeen = MatchDataUtils.getInstance().getLeagueFilterData();
        mAdapter = new GQLeagueFilterAdapter(this, mScoreBeen);
        // Starts from the saved selection; the singleton's list is rewritten only in onRightClick.
        mAdapter.getSelectIds().addAll(MatchDataUtils.getInstance().getSelectLeagueIds());

        mQuickBeen.add(new ScoreBean("五大联赛"));
        mQuickBeen.add(new ScoreBean("热门联赛"));
        mQuickBeen.add(new ScoreBean("热门杯赛"));
        mQuickAdapter = new GQLeagueQuickFilterAdapter(context, mQuickBeen, mHandler);
        // Restores which quick groups were chosen last time.
        mQuickAdapter.getSelectIndexs().addAll(MatchDataUtils.getInstance().getSelectQuickIndex());
    }

    @Override
    protected void bindDataToView() {
        setTitle("赛事筛选");
        showLeftRightButton(true, false);
        showRightButtonText("完成", false);

        gvFilter.setAdapter(mAdapter);
        mgvQuick.setAdapter(mQuickAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onLeftClick(View view) {
        // Finishes without setResult, so the caller gets the default RESULT_CANCELED and the saved
        // selection stays as it was.
        finish();
    }

    @Override
    public void onRightClick(View view) {
        // Clear then addAll replaces the saved ids rather than merging with them.
        MatchDataUtils.getInstance().getSelectLeagueIds().clear();
        MatchDataUtils.getInstance().getSelectLeagueIds().addAll(mAdapter.getSelectIds());

        MatchDataUtils.getInstance().getSelectQuickIndex().clear();
        MatchDataUtils.getInstance().getSelectQuickIndex().addAll(mQuickAdapter.getSelectIndexs());

        // RESULT_OK tells the caller that the saved selection was updated.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_league_filter;
    }


    /**
     * Selects every id from getAllLeagueIds(). The quick groups are cleared because a full
     * selection no longer matches any single group.
     */
    public void onCheck(View view) {
        mAdapter.getSelectIds().clear();
        mAdapter.getSelectIds().addAll(MatchDataUtils.getInstance().getAllLeagueIds());
        mAdapter.notifyDataSetChanged();

        mQuickAdapter.getSelectIndexs().clear();
        mQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves both selections empty; confirming now would save an empty league list.
     */
    public void onUnCheck(View view) {
        mAdapter.getSelectIds().clear();
        mAdapter.notifyDataSetChanged();

        mQuickAdapter.getSelectIndexs().clear();
        mQuickAdapter.notifyDataSetChanged();
    }
}
