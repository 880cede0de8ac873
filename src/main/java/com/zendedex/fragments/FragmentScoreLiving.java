/*
 * Shows live data for one match in two panes that radio buttons switch between: an event timeline
 * with technical statistics, and a starting lineup list with sticky headers. initView sets up the
 * lists and radio buttons, then builds a GET request from the match id and starts task 256, unless
 * the match state rules it out. The task's response reaches onTaskFinish, which parses it into
 * three backing lists and builds the adapters and decorations over them. The shared pageType field
 * decides which lists setEmpty checks when it toggles the empty text. A successful result for
 * request code 16 runs task 256 again.
 */
package com.zendedex.fragments;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.adapter.GQScoreEventAdapter;
import com.zendedex.adapter.GQScoreFirstHeadersAdapter;
import com.zendedex.adapter.GQScoreTechAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ScoreStatisticsBean;
import com.zendedex.beans.ScoreStatisticsEventBean;
import com.zendedex.beans.ScoreStatisticsFirstBean;
import com.zendedex.beans.ScoreStatisticsTechBean;
import com.zendedex.http.Method;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.DisplayUtils;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.utils.Utils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能描述：直播</b><br>
 */

public class FragmentScoreLiving extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    private RecyclerView mRecyclerEvent;//赛事
    private RecyclerView mRecyclerTech;//技术
    private RecyclerView mRecyclerFirst;//首发

    private TextView emptyView;//无数据

    private View sVstatistic;

    /**
     * The backing lists are cleared and refilled on each task 256 response, so they hold only the
     * latest data, and setEmpty reads them.
     */
    private List<ScoreStatisticsEventBean> mEventBeen = new ArrayList<>();
    private List<ScoreStatisticsTechBean> mTechBeen = new ArrayList<>();
    private List<ScoreStatisticsFirstBean> mFirstBeen = new ArrayList<>();

    private GQScoreEventAdapter mEventAdapter;
    private GQScoreTechAdapter mTechAdapter;
    /**
     * Kept so the previous sticky header decoration can be removed before a new one is added;
     * without that, each reload would stack another decoration on the lineup list.
     */
    private StickyRecyclerHeadersDecoration mFirstDecoration;

    /**
     * Built in initView only when a score bean exists; onTaskLoading reuses it and clears its
     * params before each request.
     */
    RequestBean initBean;

    /**
     * The type is set before the fragment is attached, so the base class has it when the view is
     * created.
     */
    public static FragmentScoreLiving newInstance(int type) {
        FragmentScoreLiving fragmentScoreFixture = new FragmentScoreLiving();
        fragmentScoreFixture.setType(type);
        return fragmentScoreFixture;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_score_living;
    }

    @Override
    protected void initView(View view) {
        sVstatistic = view.findViewById(R.id.sv_statistic);
        emptyView = (TextView) view.findViewById(R.id.tv_empty);
        emptyView.setText("暂无直播");

        mRecyclerEvent = (RecyclerView) view.findViewById(R.id.recycler_event);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Auto-measure lets the layout manager size the list to its rows when its height wraps its
        // content.
        manager.setAutoMeasureEnabled(true);
        mRecyclerEvent.setLayoutManager(manager);
        mRecyclerEvent.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        // The list is not focusable or clickable; it only displays rows.
        mRecyclerEvent.setFocusableInTouchMode(false);
        mRecyclerEvent.setFocusable(false);
        mRecyclerEvent.setClickable(false);

        mRecyclerTech = (RecyclerView) view.findViewById(R.id.recycler_tech);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerTech.setLayoutManager(linearLayoutManager);
        mRecyclerTech.setFocusableInTouchMode(false);
        mRecyclerTech.setFocusable(false);
        mRecyclerTech.setClickable(false);

        // This list gets its layout manager in onTaskFinish, only once lineup data arrives.
        mRecyclerFirst = (RecyclerView) view.findViewById(R.id.recycler_first);

        RadioButton mRbTech = (RadioButton) view.findViewById(R.id.rb_statistic);
        RadioButton mRbFirst = (RadioButton) view.findViewById(R.id.rb_first);
        mRbTech.setOnCheckedChangeListener(this);
        mRbFirst.setOnCheckedChangeListener(this);

        // Without a score bean, no request is built and the empty text shows. With one, data is
        // fetched unless the match state is 0, -11, -14 or 10.
        if (getScoreBean() != null) {
            initBean = new RequestBean(String.format("https://mobile.scorefeed.example/jsbf/live/live_%s.json", getScoreBean().getMid()), Method.GET);
            int matchState = getScoreBean().getMatchstate();
            if (matchState != 0 && matchState != -11 && matchState != -14 && matchState != 10) {
                newTask(256);
            } else {
                setEmpty();
            }
        } else {
            setEmpty();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onTaskStart(int taskCode) {
        super.onTaskStart(taskCode);
    }

    @Override
    public Object onTaskLoading(int taskCode) {
        // The value returned here is passed as result to onTaskFinish for the same task code.
        if (taskCode == 256) {
            initBean.clearPrams();
            return request(initBean);
        } else {
            return super.onTaskLoading(taskCode);
        }
    }

    @Override
    public void onTaskFinish(int taskCode, Object result) {
        super.onTaskFinish(taskCode, result);
        if (taskCode == 256) {
            // A null or empty response leaves the old lists and views untouched and skips
            // setEmpty.
            if (!TextUtils.isEmpty((String) result)) {
                mEventBeen.clear();
                mTechBeen.clear();
                mFirstBeen.clear();
                ScoreStatisticsBean bean = JSONParse.jsonToBean(String.valueOf(result), ScoreStatisticsBean.class);
                if (bean != null) {
                    if (!ListUtils.isEmpty(bean.getEvent())) {
                        // A fixed leading row labelled 开始 comes before the parsed events, so the
                        // event list always has one more row than the response. With 5 events, the
                        // list has 6 rows.
                        mEventBeen.add(new ScoreStatisticsEventBean("0", "-1", "开始", 1, -1));
                        mEventBeen.addAll(bean.getEvent());
                        mEventAdapter = new GQScoreEventAdapter(context, mEventBeen);
                        mRecyclerEvent.setAdapter(mEventAdapter);
                        // The height is set from the row count. For example, 6 rows at 48 dp, with
                        // dip2px giving 96 px at density 2, give 6*96+20 = 596 px.
                        if (Utils.isNeedAdapter()) {
                            ViewGroup.LayoutParams layoutParams = mRecyclerEvent.getLayoutParams();
                            layoutParams.height = mEventBeen.size() * DisplayUtils.dip2px(context, 48.0F) + 20;
                            mRecyclerEvent.setLayoutParams(layoutParams);
                        }
                    }

                    if (!ListUtils.isEmpty(bean.getTech())) {
                        mTechBeen.addAll(bean.getTech());
                        mTechAdapter = new GQScoreTechAdapter(context, mTechBeen);
                        mRecyclerTech.setAdapter(mTechAdapter);
                    }

                    if (!ListUtils.isEmpty(bean.getHomestatis())) {
                        mFirstBeen.addAll(bean.getHomestatis());
                        // Home rows come first, then guest rows. Guest rows get head id 1 so the
                        // sticky headers split the list into two groups. Guest rows are added only
                        // when the home list is non-empty.
                        for (ScoreStatisticsFirstBean firstBean : bean.getGueststatis()) {
                            firstBean.setHeadId(1);
                            mFirstBeen.add(firstBean);
                        }

                        GQScoreFirstHeadersAdapter adapter = new GQScoreFirstHeadersAdapter(getScoreBean());
                        adapter.addAll(mFirstBeen);
                        mRecyclerFirst.setAdapter(adapter);
                        // A new adapter and layout manager are set on every reload, replacing the
                        // old ones instead of updating them.
                        mRecyclerFirst.setLayoutManager(new LinearLayoutManager(context));
                        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
                        if (mFirstDecoration != null) {
                            mRecyclerFirst.removeItemDecoration(mFirstDecoration);
                        }
                        mFirstDecoration = decoration;
                        mRecyclerFirst.addItemDecoration(decoration);
                    }
                }
                // Runs after any non-empty response, even when parsing returned null. The lists
                // were cleared above, so the empty text then shows.
                setEmpty();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 16 reloads the live data.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 16) {
                newTask(256);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each radio button also fires when it is unchecked, so only the newly checked button
        // switches panes and pageType.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_statistic:
                    mRecyclerFirst.setVisibility(View.GONE);
                    sVstatistic.setVisibility(View.VISIBLE);
                    pageType = 0;
                    setEmpty();
                    break;
                case R.id.rb_first:
                    sVstatistic.setVisibility(View.GONE);
                    mRecyclerFirst.setVisibility(View.VISIBLE);
                    pageType = 1;
                    setEmpty();
                    break;
            }
        }
    }

    /**
     * 0 means the statistics pane and 1 the lineup pane; the statistics pane is the default.
     */
    private int pageType = 0;

    /**
     * In pane 0, empty text shows only when both events and tech are empty, and sv_statistic is
     * hidden whenever the text shows. In pane 1, only the text is toggled and the lineup list
     * stays visible.
     */
    private void setEmpty() {
        if (pageType == 0) {
            emptyView.setText("暂无直播");
            emptyView.setVisibility(ListUtils.isEmpty(mEventBeen) && ListUtils.isEmpty(mTechBeen) ? View.VISIBLE : View.GONE);
            sVstatistic.setVisibility(emptyView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            emptyView.setText("暂无首发");
            emptyView.setVisibility(ListUtils.isEmpty(mFirstBeen) ? View.VISIBLE : View.GONE);
        }
    }
}
