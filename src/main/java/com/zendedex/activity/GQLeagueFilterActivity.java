/*
 * Lets the user choose which leagues to show, using a grid of three quick categories and a grid of
 * all leagues. Both adapters start from selections read out of DataCache and are edited in place.
 * The quick adapter receives handler, and any message it sends refreshes the league grid. "完成"
 * copies both selections back into DataCache and returns RESULT_OK, while the left button closes
 * without writing anything. onCheck selects every league and clears the categories; onUnCheck
 * clears both.
 */
package com.zendedex.activity;

import android.app.Activity;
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
import com.zendedex.util.DataCache;

import java.util.ArrayList;
import java.util.List;

/**
 * app内赛事筛选
 */

public class GQLeagueFilterActivity extends BaseActivity {

    static final String[] fiveLeagues = new String[]{"英超", "西甲", "德甲", "意甲", "法甲"};
    static final String[] leagueNames = new String[]{"中超", "日职联", "日职乙", "澳洲甲", "韩K联", "阿甲", "巴西甲", "美职业", "墨西联", "英冠", "德乙", "葡超", "苏超", "荷甲", "荷乙", "瑞典超", "挪超", "芬超", "俄超", "丹麦超", "土超"};
    static final String[] cupNames = new String[]{"世界杯", "欧洲杯", "欧洲预选", "亚洲预选", "南美预选", "北美预选", "非洲预选", "欧冠杯", "欧罗巴杯", "超霸杯", "世俱杯", "中超杯", "英足总杯", "英联杯", "英锦赛", "日联杯", "日皇杯", "亚洲杯", "亚冠杯", "美洲杯", "自由杯", "南球杯", "美金杯", "女世界杯"};

    private MGridView quickGrid;
    private GridView filterGrid;
    /**
     * Its selection is a set of indices into quickItems, not league ids.
     */
    GQLeagueQuickFilterAdapter quickAdapter;//分类赛事名
    GQLeagueFilterAdapter leagueAdapter;//全部赛事

    List<ScoreBean> selectedLeagues;
    private List<ScoreBean> quickItems = new ArrayList<>();

    @Override
    public int getLayoutContent() {
        return R.layout.activity_league_filter;
    }

    @Override
    protected void initView() {
        quickGrid = (MGridView) getView(R.id.mgv_quick);
        filterGrid = (GridView) getView(R.id.gv_filter);
    }

    @Override
    protected void initData() {
        // Holds the cache's full league list, which feeds the league grid.
        selectedLeagues = DataCache.getInstance(context).getLeagues();
        leagueAdapter = new GQLeagueFilterAdapter<>(this, selectedLeagues);
        // Pre-selects the league ids the cache currently marks as chosen.
        leagueAdapter.getSelectIds().addAll(DataCache.getInstance(context).getSelectedLeagues());

        // The three category items are identified by their position, which is what getSelectIndexs
        // stores.
        quickItems.add(new ScoreBean("五大联赛"));
        quickItems.add(new ScoreBean("热门联赛"));
        quickItems.add(new ScoreBean("热门杯赛"));
        quickAdapter = new GQLeagueQuickFilterAdapter<>(context, quickItems, handler);
        quickAdapter.getSelectIndexs().addAll(DataCache.getInstance(context).getSelectedCategories());
    }

    @Override
    protected void initListener() {

    }

    /**
     * Any message refreshes the league grid, so the quick adapter can signal that league
     * selections changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            leagueAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void bindDataToView() {
        setTitle("赛事筛选");
        showLeftRightButton(true, false);
        showRightButtonText("完成", false);
        filterGrid.setAdapter(leagueAdapter);
        quickGrid.setAdapter(quickAdapter);
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void onRightClick(View view) {
        // Each cached collection is cleared and refilled in place rather than replaced, so
        // existing references to it keep seeing the new selection.
        DataCache.getInstance(context).getSelectedLeagues().clear();
        DataCache.getInstance(context).getSelectedLeagues().addAll(leagueAdapter.getSelectIds());
        DataCache.getInstance(context).getSelectedCategories().clear();
        DataCache.getInstance(context).getSelectedCategories().addAll(quickAdapter.getSelectIndexs());
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Selects every league from DataCache.getAllLeagueSelection and clears the categories, so the
     * two grids do not disagree.
     */
    public void onCheck(View view) {
        leagueAdapter.getSelectIds().clear();
        leagueAdapter.getSelectIds().addAll(DataCache.getInstance(context).getAllLeagueSelection());
        leagueAdapter.notifyDataSetChanged();

        quickAdapter.getSelectIndexs().clear();
        quickAdapter.notifyDataSetChanged();
    }

    /**
     * Clears both selections; nothing is stored until the right button is pressed.
     */
    public void onUnCheck(View view) {
        leagueAdapter.getSelectIds().clear();
        leagueAdapter.notifyDataSetChanged();

        quickAdapter.getSelectIndexs().clear();
        quickAdapter.notifyDataSetChanged();
    }
}
