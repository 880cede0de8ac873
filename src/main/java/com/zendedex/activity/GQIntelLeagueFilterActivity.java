/*
 * Lets the user pick a lottery category and a league, then returns both to the caller as an
 * activity result. initData reads the current category, the preselected league id and the league
 * list from the Intent and builds the grid adapter. bindDataToView attaches the adapter, and
 * onRightClick packs the current choice into RESULT_OK.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;

import com.zendedex.R;
import com.zendedex.adapter.GQIntelLeagueFilterAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.LeagueBean;
import com.zendedex.beans.pageBean.IntelLeaguePageBean;
import com.zendedex.library.utils.ListUtils;

import java.util.List;

public class GQIntelLeagueFilterActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private GridView gvFilter;

    private String lotteryName; //正在进行的筛选
    private GQIntelLeagueFilterAdapter mAdapter;
    private List<LeagueBean> mLeagueBean;
    /**
     * -1 means no league was passed in.
     */
    private int leagueId = -1;

    @Override
    protected void initView() {

        gvFilter = (GridView) getView(R.id.gv_filter);
    }

    @Override
    protected void initData() {
        lotteryName = getIntent().getStringExtra("lotteryName");
        leagueId = getIntent().getIntExtra("leagueId", -1);
        // A missing or empty category falls back to "all".
        if (TextUtils.isEmpty(lotteryName)) {
            lotteryName = "all";
        }
        IntelLeaguePageBean mPageBean = (IntelLeaguePageBean) getIntent().getSerializableExtra("IntelLeaguePageBean");
        if (mPageBean != null) {
            mLeagueBean = mPageBean.getLeagueBeen();
            // The adapter is only created when leagues were passed in, so mAdapter can stay null
            // and the grid is then left without an adapter.
            if (!ListUtils.isEmpty(mLeagueBean)) {
                mAdapter = new GQIntelLeagueFilterAdapter(GQIntelLeagueFilterActivity.this, mLeagueBean);
                // The incoming leagueId is handed to the adapter as its default selection only
                // when one was given.
                if (-1 != leagueId) {
                    mAdapter.setDefaultIndex(leagueId);    //设置默认选中的联赛
                }
            }
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the newly checked button changes lotteryName; uncheck events are ignored, and
        // unknown ids leave it unchanged.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_all:
                    lotteryName = "all";
                    break;
                case R.id.rb_jc:
                    lotteryName = "lottery";
                    break;
                case R.id.rb_zc:
                    lotteryName = "soccer";
                    break;
                case R.id.rb_bd:
                    lotteryName = "beijing";
                    break;
            }
        }
    }

    @Override
    protected void bindDataToView() {
        setTitle("联赛筛选");
        showLeftRightButton(true, false);
        showRightButtonText("完成", false);
        gvFilter.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_intel_league_filter;
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent();
        // leagueId is returned only when a grid item is selected; it converts the selected
        // position into that league's id.
        if (mAdapter != null && -1 != mAdapter.getSelectIndex()) {
            intent.putExtra("leagueId", mLeagueBean.get(mAdapter.getSelectIndex()).getLeagueId());
        }
        intent.putExtra("lotteryName", lotteryName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
